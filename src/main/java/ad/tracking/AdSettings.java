/*
 * Holds a small message with two optional integer fields, a format and an ad id, each tracked by a
 * presence bit in bitField0 (1 for format, 2 for id). The dispatch method n creates instances,
 * merges one message into another, reads fields from a tagged varint stream and lazily creates one
 * shared parser. a() writes only the fields whose bit is set, and d() computes the matching size
 * and caches it. Builder calls copyOnWrite before each change, and the static block calls w() on
 * DEFAULT_INSTANCE once it exists.
 */
package ad.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

public final class AdSettings extends d.b.a0.s implements d.b.a0.a0 {
    public static final AdSettings DEFAULT_INSTANCE = new AdSettings();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public int adId;
    /**
     * Defaults to 1, the INTERSTITIAL value, so reading format while bit 1 is clear still yields
     * 1.
     */
    public int format = 1;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Stores the enum's number and marks it present; a null format reaches throw null, which
     * raises NullPointerException and leaves config unchanged.
     */
    public static void setFormat(AdSettings config, AdFormat adFormat) {
        if (adFormat != null) {
            config.bitField0 |= 1;
            config.format = adFormat.value;
            return;
        }
        throw null;
    }

    @Override
    public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
            case 1:
                return new AdSettings();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder((byte) 0);
            case 5:
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) firstArg;
                AdSettings config = (AdSettings) secondArg;
                // Each field is passed with its presence flag from both messages, and visitor.c
                // decides which value is kept.
                this.format = visitor.c((this.bitField0 & 1) == 1, this.format, (config.bitField0 & 1) == 1, config.format);
                this.adId = visitor.c((this.bitField0 & 2) == 2, this.adId, (config.bitField0 & 2) == 2, config.adId);
                // Only for this visitor are the other message's presence bits ORed in, so fields
                // present in config also become present here.
                if (visitor == d.b.a0.s.g_2.a) {
                    this.bitField0 |= config.bitField0;
                }
                return this;
            case 6:
                m input = (m) firstArg;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type, so
                        // varint field 1 is 8 and varint field 2 is 16; tag 0 ends the loop.
                        int tag = input.a();
                        if (tag != 0) {
                            // field 1: format (varint)
                            if (tag == 8) {
                                int value = input.r();
                                AdFormat adFormat = null;
                                // Only 1 and 2 map to formats; any other value, such as 5, goes to
                                // super.p(1, value), and format keeps its earlier value and bit.
                                if (value == 1) {
                                    adFormat = AdFormat.INTERSTITIAL;
                                } else if (value == 2) {
                                    adFormat = AdFormat.BANNER;
                                }
                                if (adFormat == null) {
                                    super.p(1, value);
                                } else {
                                    this.bitField0 |= 1;
                                    this.format = value;
                                }
                                continue;
                            } else if (tag == 16) {
                                // field 2: ad id (varint)
                                this.bitField0 |= 2;
                                this.adId = input.r();
                                continue;
                            } else if (r(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new v(e2.getMessage()));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on the volatile field means concurrent first calls still
                // create only one parser.
                if (PARSER == null) {
                    synchronized (AdSettings.class) {
                        if (PARSER == null) {
                            PARSER = new d.b.a0.s.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 break out to here.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(n output) throws IOException {
        // Fields are written in field-number order, and each only when its presence bit is set.
        if ((this.bitField0 & 1) == 1) {
            output.v(1, this.format);
        }
        if ((this.bitField0 & 2) == 2) {
            output.v(2, this.adId);
        }
        this.c_4.b(output);
    }

    @Override
    public final int d() {
        // -1 marks a size not yet computed; otherwise the stored total is returned without
        // recounting.
        int memoized = this.d_4;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = n.B(1, this.format);
        }
        if ((this.bitField0 & 2) == 2) {
            size += n.A(2, this.adId);
        }
        int total = this.c_4.d() + size;
        this.d_4 = total;
        return total;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(AdSettings.DEFAULT_INSTANCE);
        }

        /**
         * The byte only selects this constructor for case 4; both constructors start from
         * DEFAULT_INSTANCE.
         */
        public Builder(byte marker) {
            super(AdSettings.DEFAULT_INSTANCE);
        }

        public Builder setFormat(AdFormat format) {
            copyOnWrite();
            AdSettings.setFormat((AdSettings) instance, format);
            return this;
        }

        public Builder setAdId(int adId) {
            copyOnWrite();
            ((AdSettings) instance).adId = adId;
            ((AdSettings) instance).bitField0 |= 2;
            return this;
        }
    }

    public enum AdFormat implements d.b.a0.u.a {
        /**
         * These numbers are the same wire values that parsing accepts.
         */
        INTERSTITIAL(1),
        BANNER(2);
        
        public final int value;

        private AdFormat(int value) {
            this.value = value;
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
