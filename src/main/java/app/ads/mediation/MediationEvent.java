/*
 * Holds one mediation event as a set of optional fields that it writes to and reads from a tagged
 * binary stream, in field numbers 2 to 9 without 7. Each scalar and the nested settings have a
 * presence bit in bitField0, and a() and d() skip fields whose bit is clear, so the two must stay
 * in step. The list of AdEventResult entries has no presence bit. n() dispatches on a method kind
 * to create instances, merge, parse, freeze the list or hand out a lazily built PARSER.
 */
package app.ads.mediation;

import ad.tracking.AdSettings;
import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.p;
import d.b.a0.s;
import d.b.a0.u;
import d.b.a0.v;
import d.b.a0.z;

import java.io.IOException;

public final class MediationEvent extends s implements a0 {
    public static final MediationEvent DEFAULT_INSTANCE = new MediationEvent();
    public static volatile b0 PARSER;
    /**
     * Presence bits: 1 configLabel, 2 timestamp, 4 loadMillis, 8 closeSeconds, 16 clickMillis, 32
     * extra; a field counts as set only when its bit is on, whatever its value.
     */
    public int bitField0;
    /** Milliseconds from the event's start to the ad's load. */
    public int loadMillis;
    /**
     * May be null even after parsing other fields; read it through getExtra(), which never returns
     * null.
     */
    public AdSettings extra;
    /** Milliseconds from the show (the load's time) to a click. */
    public int clickMillis;
    /**
     * Every new instance starts with the same c0.d reference; the parse loop swaps in the result
     * of s.l before adding when the list's b flag is clear.
     */
    public u.d_2 items = c0.d;
    /** Seconds from the show (the load's time) to the close. */
    public int closeSeconds;
    public String configLabel = "";
    public long timestamp;

    public static final class MediationEventBuilder extends s.a implements a0 {
        public MediationEventBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Reads timestamp from the message held in c, so it sees whatever value that message has,
         * set or not.
         */
        public final long getTimestamp() {
            return ((MediationEvent) c).timestamp;
        }

        public MediationEventBuilder(byte b) {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }

    @Override
    public final void a(n output) throws IOException {
        // Fields go out in ascending field number order, and each one is written only if its
        // presence bit is on.
        if ((this.bitField0 & 1) == 1) {
            output.k(2, this.configLabel);
        }
        if ((this.bitField0 & 2) == 2) {
            output.h(3, this.timestamp);
        }
        // Every list element is written as its own field 4 entry, so an empty list writes nothing.
        for (int i = 0; i < this.items.size(); i++) {
            output.j(4, (z) this.items.get(i));
        }
        if ((this.bitField0 & 4) == 4) {
            output.v(5, this.loadMillis);
        }
        if ((this.bitField0 & 8) == 8) {
            output.v(6, this.closeSeconds);
        }
        if ((this.bitField0 & 16) == 16) {
            output.v(8, this.clickMillis);
        }
        if ((this.bitField0 & 32) == 32) {
            output.j(9, getExtra());
        }
        // Whatever c_4 holds is written after all known fields.
        this.c_4.b(output);
    }

    @Override
    public final int d() {
        // A value of -1 means no size has been computed yet; any other value is returned as is, so
        // the cache must be reset if fields change after the first call.
        int size = this.d_4;
        if (size != -1) {
            return size;
        }
        int total;
        if ((this.bitField0 & 1) == 1) {
            total = n.r(2, this.configLabel);
        } else {
            total = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            total += n.x(3, this.timestamp);
        }
        // Sized one field 4 entry per element, matching the loop in a().
        for (int i = 0; i < this.items.size(); i++) {
            total += n.q(4, (z) this.items.get(i));
        }
        if ((this.bitField0 & 4) == 4) {
            total += n.A(5, this.loadMillis);
        }
        if ((this.bitField0 & 8) == 8) {
            total += n.A(6, this.closeSeconds);
        }
        if ((this.bitField0 & 16) == 16) {
            total += n.A(8, this.clickMillis);
        }
        if ((this.bitField0 & 32) == 32) {
            total += n.q(9, getExtra());
        }
        // Caches the sum in d_4 so later calls return at once.
        return this.d_4 = this.c_4.d() + total;
    }

    // Case numbers come from MethodSwitchMap.
    @Override
    public final Object n(s.h_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new MediationEvent();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                ((d.b.a0.i_2) this.items).b = false;
                return null;
            case 4:
                return new MediationEventBuilder((byte) 0);
            case 5: {
                s.i_2 visitor = (s.i_2) arg0;
                MediationEvent other = (MediationEvent) arg1;
                this.configLabel = visitor.n((this.bitField0 & 1) == 1, this.configLabel, (other.bitField0 & 1) == 1, other.configLabel);
                this.timestamp = visitor.k((this.bitField0 & 2) == 2, this.timestamp, (other.bitField0 & 2) == 2, other.timestamp);
                this.items = visitor.i(this.items, other.items);
                this.loadMillis = visitor.c((this.bitField0 & 4) == 4, this.loadMillis, (other.bitField0 & 4) == 4, other.loadMillis);
                this.closeSeconds = visitor.c((this.bitField0 & 8) == 8, this.closeSeconds, (other.bitField0 & 8) == 8, other.closeSeconds);
                this.clickMillis = visitor.c((this.bitField0 & 16) == 16, this.clickMillis, (other.bitField0 & 16) == 16, other.clickMillis);
                this.extra = (AdSettings) visitor.f(this.extra, other.extra);
                // Presence bits are merged only for the s.g_2.a visitor; other visitors leave
                // bitField0 untouched.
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
                        // Each tag is field number times 8 plus wire type, e.g. 18 = 2*8+2 for the
                        // length-delimited label and 24 = 3*8+0 for the varint timestamp. A tag of
                        // 0 ends the loop.
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag == 18) {
                                String value = input.p();
                                this.bitField0 |= 1;
                                this.configLabel = value;
                                continue;
                            }
                            if (tag == 24) {
                                this.bitField0 |= 2;
                                this.timestamp = input.t();
                                continue;
                            }
                            if (tag == 34) {
                                // The list's flag is checked before every add, so a list marked by
                                // case 3 is replaced by s.l(items) first.
                                if (!((d.b.a0.i_2) this.items).b) {
                                    this.items = s.l(this.items);
                                }
                                this.items.add((AdEventResult) input.c(AdEventResult.DEFAULT_INSTANCE.v(), registry));
                                continue;
                            }
                            if (tag == 40) {
                                this.bitField0 |= 4;
                                this.loadMillis = input.r();
                                continue;
                            }
                            if (tag == 48) {
                                this.bitField0 |= 8;
                                this.closeSeconds = input.r();
                                continue;
                            }
                            if (tag == 64) {
                                this.bitField0 |= 16;
                                this.clickMillis = input.r();
                                continue;
                            }
                            // Tag 74 = 9*8+2, field 9 length-delimited.
                            if (tag == 74) {
                                s.a builder;
                                // If extra was already set, the newly parsed settings are merged
                                // into a builder of the old value, so two field 9 entries in one
                                // stream combine rather than the second replacing the first.
                                if ((this.bitField0 & 32) == 32) {
                                    builder = (AdSettings.Builder) this.extra.x();
                                } else {
                                    builder = null;
                                }
                                AdSettings parsed = this.extra = (AdSettings) input.c(AdSettings.DEFAULT_INSTANCE.v(), registry);
                                if (builder != null) {
                                    builder.k(parsed);
                                    this.extra = (AdSettings) builder.m();
                                }
                                this.bitField0 |= 32;
                                continue;
                            }
                            // Tags that match no field go to r(); when it returns false the loop
                            // stops as if the input had ended.
                            if (r(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOExceptions are first wrapped as v and then as an unchecked exception,
                        // so parse errors leave this method as RuntimeException either way.
                        throw new RuntimeException(new v(e.getMessage()));
                    }
                }
                // After parsing, control falls to the return of DEFAULT_INSTANCE, as case 7 does.
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked locking on the class with the volatile PARSER, so at most one
                // parser is created even under concurrent first use.
                if (PARSER == null) {
                    synchronized (MediationEvent.class) {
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

    public final AdSettings getExtra() {
        AdSettings extra = this.extra;
        // A missing value reads as the default settings instance, so presence must be tested
        // through bit 32, not by null.
        return extra == null ? AdSettings.DEFAULT_INSTANCE : extra;
    }

    public static void setExtra(MediationEvent event, AdSettings extra) {
        // Null is rejected before anything changes, so the event keeps its old value and bit.
        if (extra == null) {
            throw new NullPointerException();
        }
        event.extra = extra;
        event.bitField0 |= 32;
    }

    public static void setConfigLabel(MediationEvent event, String configLabel) {
        // Null throws before the presence bit is set; otherwise bit 1 is set and a later a()
        // writes the label, even an empty one.
        if (configLabel == null) {
            throw new NullPointerException();
        }
        event.bitField0 |= 1;
        event.configLabel = configLabel;
    }
}
