package ad.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/** An app alert from the SDK's server: its id, text, theme (0 dark, 1 light) and the page its click opens. */
public final class AlertInfo extends d.b.a0.s implements d.b.a0.a0 {
    public static final AlertInfo DEFAULT_INSTANCE = new AlertInfo();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public int id;
    public String text = "";
    public int theme;
    public String url = "";

    /** An alert with a page is clickable. */
    public final boolean isClickable() {
        return (bitField0 & 8) != 0;
    }

    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new AlertInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5: {
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                AlertInfo other = (AlertInfo) arg1;
                id = visitor.c((bitField0 & 1) != 0, id, (other.bitField0 & 1) != 0, other.id);
                text = visitor.n((bitField0 & 2) != 0, text, (other.bitField0 & 2) != 0, other.text);
                theme = visitor.c((bitField0 & 4) != 0, theme, (other.bitField0 & 4) != 0, other.theme);
                url = visitor.n((bitField0 & 8) != 0, url, (other.bitField0 & 8) != 0, other.url);
                if (visitor == d.b.a0.s.g_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                m input = (m) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        if (tag == 8) {
                            id = input.r();
                            bitField0 |= 1;
                        } else if (tag == 18) {
                            text = input.p();
                            bitField0 |= 2;
                        } else if (tag == 24) {
                            theme = input.r();
                            bitField0 |= 4;
                        } else if (tag == 34) {
                            url = input.p();
                            bitField0 |= 8;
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
                    synchronized (AlertInfo.class) {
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
            output.v(1, id);
        }
        if ((bitField0 & 2) != 0) {
            output.k(2, text);
        }
        if ((bitField0 & 4) != 0) {
            output.v(3, theme);
        }
        if ((bitField0 & 8) != 0) {
            output.k(4, url);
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
            size += n.A(1, id);
        }
        if ((bitField0 & 2) != 0) {
            size += n.r(2, text);
        }
        if ((bitField0 & 4) != 0) {
            size += n.A(3, theme);
        }
        if ((bitField0 & 8) != 0) {
            size += n.r(4, url);
        }
        d_4 = size;
        return size;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(AlertInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
