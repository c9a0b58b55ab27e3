/*
 * Holds a four-field message: a network number (bit 1), a data value of type l (bit 2), and two
 * strings, settings (bit 4) and noFillSettings (bit 8). hasNetwork and hasNoFillSettings test
 * those bits, and getNetwork turns the stored number into an AdNetwork. a() writes and d() sizes
 * only the fields whose bits are set, with d() caching its sum in d_4. n() uses the
 * MethodSwitchMap case number to create instances, combine messages or read from input; there
 * network takes only numbers that AdNetwork.forNumber recognises.
 */
package app.ads.mediation;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.l;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.s;
import d.b.a0.v;

import java.io.IOException;

public final class AdProvider extends s implements a0 {
    public static final AdProvider DEFAULT_INSTANCE = new AdProvider();
    public static volatile b0 PARSER;
    public String noFillSettings = "";
    public int bitField0;
    public l data = l.c;
    /**
     * Raw number, 0 when unset; getNetwork maps it to a constant.
     */
    public int network;
    public String settings = "";

    public static final class AdProviderBuilder extends s.a implements a0 {
        /**
         * The byte argument is ignored; n() case 4 passes 0.
         */
        public AdProviderBuilder(byte b) {
            super(AdProvider.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }

    @Override
    public final void a(n output) throws IOException {
        // Fields go out in number order 1 to 4, and c_4 follows them.
        if ((this.bitField0 & 1) == 1) {
            output.v(1, this.network);
        }
        if ((this.bitField0 & 2) == 2) {
            output.i(2, this.data);
        }
        if ((this.bitField0 & 4) == 4) {
            output.k(3, this.settings);
        }
        if ((this.bitField0 & 8) == 8) {
            output.k(4, this.noFillSettings);
        }
        this.c_4.b(output);
    }

    public final boolean hasNetwork() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public final int d() {
        // A cached value other than -1 is returned without recounting.
        int size = this.d_4;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.bitField0 & 1) == 1) {
            total = n.B(1, this.network);
        }
        if ((this.bitField0 & 2) == 2) {
            total += n.p(2, this.data);
        }
        if ((this.bitField0 & 4) == 4) {
            total += n.r(3, this.settings);
        }
        if ((this.bitField0 & 8) == 8) {
            total += n.r(4, this.noFillSettings);
        }
        return this.d_4 = this.c_4.d() + total;
    }

    // Case numbers come from MethodSwitchMap.
    @Override
    public final Object n(s.h_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new AdProvider();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AdProviderBuilder((byte) 0);
            case 5: {
                s.i_2 visitor = (s.i_2) arg0;
                AdProvider other = (AdProvider) arg1;
                // hasNetwork and hasNoFillSettings give the same bit tests that are written inline
                // for data and settings.
                this.network = visitor.c(hasNetwork(), this.network, other.hasNetwork(), other.network);
                this.data = visitor.j((this.bitField0 & 2) == 2, this.data, (other.bitField0 & 2) == 2, other.data);
                this.settings = visitor.n((this.bitField0 & 4) == 4, this.settings, (other.bitField0 & 4) == 4, other.settings);
                this.noFillSettings = visitor.n(hasNoFillSettings(), this.noFillSettings, other.hasNoFillSettings(), other.noFillSettings);
                // Presence bits from the other message are added only for the visitor s.g_2.a.
                if (visitor == s.g_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                m input = (m) arg0;
                while (!done) {
                    try {
                        // Tag 8 is field 1 read as an integer; 18, 26 and 34 are fields 2 to 4,
                        // each length-delimited.
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag == 8) {
                                int value = input.r();
                                // A number forNumber does not know, such as 9, goes to p(1, 9) and
                                // leaves network and bit 1 as they were.
                                if (AdNetwork.forNumber(value) == null) {
                                    super.p(1, value);
                                    continue;
                                }
                                this.bitField0 |= 1;
                                this.network = value;
                                continue;
                            }
                            if (tag == 18) {
                                this.bitField0 |= 2;
                                this.data = input.q();
                                continue;
                            }
                            if (tag == 26) {
                                String value = input.p();
                                this.bitField0 |= 4;
                                this.settings = value;
                                continue;
                            }
                            if (tag == 34) {
                                String value = input.p();
                                this.bitField0 |= 8;
                                this.noFillSettings = value;
                                continue;
                            }
                            // Unmatched tags go to r(); false ends the loop, as a tag of 0 does.
                            if (r(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new v(e.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked creation under the class lock, relying on PARSER being volatile.
                if (PARSER == null) {
                    synchronized (AdProvider.class) {
                        if (PARSER == null) {
                            PARSER = new s.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public final boolean hasNoFillSettings() {
        return (this.bitField0 & 8) == 8;
    }

    public final AdNetwork getNetwork() {
        AdNetwork forNumber = AdNetwork.forNumber(this.network);
        // An unknown number maps to UNKNOWN, so the result is never null; an unset network also
        // reads as UNKNOWN because it holds 0.
        return forNumber == null ? AdNetwork.UNKNOWN : forNumber;
    }
}
