package ads.proto;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/** One remote setting: its key and value, or the key's removal. */
public final class SettingEntry extends d.b.a0.s implements d.b.a0.a0 {
    public static final SettingEntry DEFAULT_INSTANCE = new SettingEntry();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public String key = "";
    public String value = "";
    public boolean delete = false;

    public final boolean hasDelete() {
        return (bitField0 & 4) != 0;
    }


    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new SettingEntry();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5: {
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                SettingEntry other = (SettingEntry) arg1;
                key = visitor.n((bitField0 & 1) != 0, key, (other.bitField0 & 1) != 0, other.key);
                value = visitor.n((bitField0 & 2) != 0, value, (other.bitField0 & 2) != 0, other.value);
                delete = visitor.e((bitField0 & 4) != 0, delete, (other.bitField0 & 4) != 0, other.delete);
                if (visitor == d.b.a0.s.g_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                m input = (m) arg0;
                d.b.a0.p registry = (d.b.a0.p) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        if (tag == 10) {
                            key = input.p();
                            bitField0 |= 1;
                        } else if (tag == 18) {
                            value = input.p();
                            bitField0 |= 2;
                        } else if (tag == 24) {
                            delete = input.o();
                            bitField0 |= 4;
                        } else if (tag == 0 || !r(tag, input)) {
                            done = true;
                        }
                    } catch (v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new v(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                if (PARSER == null) {
                    synchronized (SettingEntry.class) {
                        if (PARSER == null) {
                            PARSER = new d.b.a0.s.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void a(n output) throws IOException {
        if ((bitField0 & 1) != 0) {
            output.k(1, key);
        }
        if ((bitField0 & 2) != 0) {
            output.k(2, value);
        }
        if ((bitField0 & 4) != 0) {
            output.l(3, delete);
        }
        c_4.b(output);
    }

    @Override
    public final int d() {
        if (d_4 != -1) {
            return d_4;
        }
        int size = c_4.d();
        if ((bitField0 & 1) != 0) {
            size += n.r(1, key);
        }
        if ((bitField0 & 2) != 0) {
            size += n.r(2, value);
        }
        if ((bitField0 & 4) != 0) {
            size += n.C(3);
        }
        d_4 = size;
        return size;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(SettingEntry.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
