/*
 * Holds a message with four optional fields: a nested Wrapper target, two strings and an
 * AdSettings value. Bits 1, 2, 4 and 8 of bitField0 record which fields are present. The static
 * setters fill a field and set its bit. a() writes, and d() sizes, only the fields whose bits are
 * set, in field order 1 to 4. n() uses the case number from MethodSwitchMap to create instances,
 * combine two messages or read the fields from an input stream.
 */
package app.ads.mediation;

import ad.tracking.AdSettings;
import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.p;
import d.b.a0.s;
import d.b.a0.v;

import java.io.IOException;

public final class AdDetails extends s implements a0 {
    /**
     * Returned by n() for cases 2, 6 and 7, and its Wrapper/AdSettings counterparts are written in
     * place of a null target or extras.
     */
    public static final AdDetails DEFAULT_INSTANCE = new AdDetails();
    /**
     * Built lazily in n() case 8; volatile so a parser assigned under the lock is seen by threads
     * that read it without locking.
     */
    public static volatile b0 PARSER;
    public String adUnitId = "";
    /**
     * Presence bits: 1 target, 2 adUnitId, 4 label, 8 extras; a field whose bit is clear is
     * neither written nor counted, whatever value it holds.
     */
    public int bitField0;
    public AdSettings extras;
    public String label = "";
    public Wrapper target;

    public static final class Builder extends s.a implements a0 {
        public Builder() {
            super(AdDetails.DEFAULT_INSTANCE);
        }

        public Builder(byte b) {
            super(AdDetails.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }

    @Override
    public final void a(n output) throws IOException {
        // A set bit 1 with a null target writes Wrapper.DEFAULT_INSTANCE rather than failing on
        // null.
        if ((this.bitField0 & 1) == 1) {
            Wrapper target = this.target;
            output.j(1, target == null ? Wrapper.DEFAULT_INSTANCE : target);
        }
        if ((this.bitField0 & 2) == 2) {
            output.k(2, this.adUnitId);
        }
        if ((this.bitField0 & 4) == 4) {
            output.k(3, this.label);
        }
        if ((this.bitField0 & 8) == 8) {
            AdSettings extras = this.extras;
            output.j(4, extras == null ? AdSettings.DEFAULT_INSTANCE : extras);
        }
        // c_4 is written after all four declared fields, and d() counts it the same way.
        this.c_4.b(output);
    }

    /**
     * Stores the result of builder.n() and marks bit 1; unlike setLabel and setExtras there is no
     * null check here.
     */
    public static void setTarget(AdDetails details, Wrapper.Builder builder) {
        details.target = (Wrapper) builder.n();
        details.bitField0 |= 1;
    }

    @Override
    public final int d() {
        // d_4 holds the last computed size, with -1 meaning none yet, so the sum below runs only
        // when nothing is cached.
        int size = this.d_4;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.bitField0 & 1) == 1) {
            Wrapper target = this.target;
            total = n.q(1, target == null ? Wrapper.DEFAULT_INSTANCE : target);
        }
        if ((this.bitField0 & 2) == 2) {
            total += n.r(2, this.adUnitId);
        }
        if ((this.bitField0 & 4) == 4) {
            total += n.r(3, this.label);
        }
        if ((this.bitField0 & 8) == 8) {
            AdSettings extras = this.extras;
            total += n.q(4, extras == null ? AdSettings.DEFAULT_INSTANCE : extras);
        }
        // The cached total includes c_4.d() on top of the declared fields.
        return this.d_4 = this.c_4.d() + total;
    }

    // Case numbers come from MethodSwitchMap.
    @Override
    public final Object n(s.h_2 method, Object arg0, Object arg1) {
        boolean done = false;
        // A slot MethodSwitchMap left at 0 reaches default and throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new AdDetails();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder((byte) 0);
            case 5: {
                s.i_2 visitor = (s.i_2) arg0;
                AdDetails other = (AdDetails) arg1;
                this.target = (Wrapper) visitor.f(this.target, other.target);
                this.adUnitId = visitor.n((this.bitField0 & 2) == 2, this.adUnitId, (other.bitField0 & 2) == 2, other.adUnitId);
                this.label = visitor.n((this.bitField0 & 4) == 4, this.label, (other.bitField0 & 4) == 4, other.label);
                this.extras = (AdSettings) visitor.f(this.extras, other.extras);
                // Only with the visitor s.g_2.a are the other message's presence bits OR-ed in;
                // with any other visitor bitField0 stays as it was.
                if (visitor == s.g_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                m input = (m) arg0;
                p registry = (p) arg1;
                while (!done) {
                    try {
                        // Tags pair with field numbers as field × 8 + 2, so 10, 18, 26 and 34 are
                        // fields 1 to 4; a tag of 0 ends the loop.
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag == 10) {
                                s.a builder;
                                // If target was already present, the parsed Wrapper goes to k() of
                                // a builder from the old value and that builder's m() result
                                // becomes target; otherwise the parsed value is kept as read.
                                if ((this.bitField0 & 1) == 1) {
                                    builder = (Wrapper.Builder) this.target.x();
                                } else {
                                    builder = null;
                                }
                                Wrapper parsed = this.target = (Wrapper) input.c(Wrapper.DEFAULT_INSTANCE.v(), registry);
                                if (builder != null) {
                                    builder.k(parsed);
                                    this.target = (Wrapper) builder.m();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                String value = input.p();
                                this.bitField0 |= 2;
                                this.adUnitId = value;
                                continue;
                            }
                            if (tag == 26) {
                                String value = input.p();
                                this.bitField0 |= 4;
                                this.label = value;
                                continue;
                            }
                            if (tag == 34) {
                                s.a builder;
                                if ((this.bitField0 & 8) == 8) {
                                    builder = (AdSettings.Builder) this.extras.x();
                                } else {
                                    builder = null;
                                }
                                AdSettings parsed = this.extras = (AdSettings) input.c(AdSettings.DEFAULT_INSTANCE.v(), registry);
                                if (builder != null) {
                                    builder.k(parsed);
                                    this.extras = (AdSettings) builder.m();
                                }
                                this.bitField0 |= 8;
                                continue;
                            }
                            // An unmatched tag goes to r(); a false result stops the loop just as
                            // a tag of 0 does.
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
                // The fields read now live in this instance; the method itself returns
                // DEFAULT_INSTANCE.
                break;
            }
            case 7:
                break;
            case 8:
                // The second test inside the lock keeps two threads from each building a parser;
                // once set, calls skip the lock.
                if (PARSER == null) {
                    synchronized (AdDetails.class) {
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

    public static void setLabel(AdDetails details, String label) {
        // Null is rejected before bit 4 is touched, so a failed call leaves the message unchanged.
        if (label == null) {
            throw new NullPointerException();
        }
        details.bitField0 |= 4;
        details.label = label;
    }

    public static void setExtras(AdDetails details, AdSettings extras) {
        if (extras == null) {
            throw new NullPointerException();
        }
        details.extras = extras;
        details.bitField0 |= 8;
    }
}
