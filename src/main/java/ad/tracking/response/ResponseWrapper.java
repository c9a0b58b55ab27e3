package ad.tracking.response;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/**
 * The envelope of the ad SDK's requests and answers. The request client sets the payload (field 1,
 * presence bit 0x1) and action (field 2, bit 0x2); Signatures sets its checksum (field 5, bit 0x10)
 * and algorithm (field 6, bit 0x20) last. An answer carries its payload and the settings that the
 * server sends (field 3, bit 0x4).
 */
public final class ResponseWrapper extends d.b.a0.s implements d.b.a0.a0 {
    public static final ResponseWrapper DEFAULT_INSTANCE = new ResponseWrapper();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public d.b.a0.l data = d.b.a0.l.c;
    public String action = "";
    public ads.proto.SettingsUpdate settings;
    public long checksum;
    public int algorithm = 1;

    public final boolean hasChecksum() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    public final boolean hasAlgorithm() {
        return (this.bitField0 & 0x20) == 0x20;
    }

    public static void setAlgorithm(ResponseWrapper wrapper, ProtectionLevel level) {
        if (level != null) {
            wrapper.bitField0 |= 0x20;
            wrapper.algorithm = level.value;
            return;
        }
        throw null;
    }

    @Override
    public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
            case 1:
                return new ResponseWrapper();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5:
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) firstArg;
                ResponseWrapper other = (ResponseWrapper) secondArg;
                this.data = visitor.j((bitField0 & 1) != 0, this.data, (other.bitField0 & 1) != 0, other.data);
                this.action = visitor.n((bitField0 & 2) != 0, this.action, (other.bitField0 & 2) != 0, other.action);
                this.settings = visitor.f(this.settings, other.settings);
                this.checksum = visitor.k(hasChecksum(), this.checksum, other.hasChecksum(), other.checksum);
                this.algorithm = visitor.c(hasAlgorithm(), this.algorithm, other.hasAlgorithm(), other.algorithm);
                if (visitor == d.b.a0.s.g_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                m input = (m) firstArg;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        if (tag == 10) {
                            this.bitField0 |= 1;
                            this.data = input.q();
                        } else if (tag == 18) {
                            this.bitField0 |= 2;
                            this.action = input.p();
                        } else if (tag == 26) {
                            this.bitField0 |= 4;
                            this.settings = (ads.proto.SettingsUpdate) input.c(ads.proto.SettingsUpdate.DEFAULT_INSTANCE.v(), (d.b.a0.p) secondArg);
                        } else if (tag == 40) {
                            // field 5: checksum (varint)
                            this.bitField0 |= 0x10;
                            this.checksum = input.t();
                        } else if (tag == 48) {
                            // field 6: algorithm (enum)
                            int value = input.r();
                            if (ProtectionLevel.forNumber(value) == null) {
                                super.p(6, value);
                            } else {
                                this.bitField0 |= 0x20;
                                this.algorithm = value;
                            }
                        } else if (tag == 0 || !r(tag, input)) {
                            done = true;
                        }
                    } catch (v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new v(e.getMessage()));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (ResponseWrapper.class) {
                        if (PARSER == null) {
                            PARSER = new d.b.a0.s.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(n output) throws IOException {
        if ((bitField0 & 1) != 0) {
            output.i(1, this.data);
        }
        if ((bitField0 & 2) != 0) {
            output.k(2, this.action);
        }
        if ((bitField0 & 4) != 0) {
            output.j(3, this.settings);
        }
        if (hasChecksum()) {
            output.h(5, this.checksum);
        }
        if (hasAlgorithm()) {
            output.v(6, this.algorithm);
        }
        this.c_4.b(output);
    }

    @Override
    public final int d() {
        int memoized = this.d_4;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((bitField0 & 1) != 0) {
            size += n.p(1, this.data);
        }
        if ((bitField0 & 2) != 0) {
            size += n.r(2, this.action);
        }
        if ((bitField0 & 4) != 0) {
            size += n.q(3, this.settings);
        }
        if (hasChecksum()) {
            size += n.x(5, this.checksum);
        }
        if (hasAlgorithm()) {
            size += n.B(6, this.algorithm);
        }
        int total = this.c_4.d() + size;
        this.d_4 = total;
        return total;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(ResponseWrapper.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
