/*
 * Holds a two-field message: an eventId of type l under bit 1 and a numeric result code under bit
 * 2, both set through the static setters. a() writes and d() sizes only the fields whose bits are
 * set, and d() caches its sum in d_4. n() uses the case number from MethodSwitchMap to create
 * instances, combine two messages or read fields from input. When reading, result accepts only the
 * numbers AdResultCode declares, 1 to 6.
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

public final class AdEventResult extends s implements a0 {
    public static final AdEventResult DEFAULT_INSTANCE = new AdEventResult();
    public static volatile b0 PARSER;
    public int bitField0;
    public l eventId = l.c;
    /**
     * Defaults to 1 with bit 2 clear, so an unset result still holds 1 but is neither written nor
     * counted.
     */
    public int result = 1;

    public static final class AdEventResultBuilder extends s.a implements a0 {
        public AdEventResultBuilder() {
            super(AdEventResult.DEFAULT_INSTANCE);
        }

        public AdEventResultBuilder(byte b) {
            super(AdEventResult.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }

    public static void setResult(AdEventResult eventResult, AdResultCode code) {
        if (code == null) {
            throw new NullPointerException();
        }
        eventResult.bitField0 |= 2;
        // The code's number is stored rather than the constant; NO_FILL, for example, stores 3.
        eventResult.result = code.value;
    }

    public static void setEventId(AdEventResult eventResult, l eventId) {
        if (eventId == null) {
            throw new NullPointerException();
        }
        eventResult.bitField0 |= 1;
        eventResult.eventId = eventId;
    }

    @Override
    public final void a(n output) throws IOException {
        // eventId (field 1) is written before result (field 2), and c_4 follows both.
        if ((this.bitField0 & 1) == 1) {
            output.i(1, this.eventId);
        }
        if ((this.bitField0 & 2) == 2) {
            output.v(2, this.result);
        }
        this.c_4.b(output);
    }

    @Override
    public final int d() {
        int size = this.d_4;
        // -1 means no size has been cached yet; any other value is returned without recounting.
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.bitField0 & 1) == 1) {
            total = n.p(1, this.eventId);
        }
        if ((this.bitField0 & 2) == 2) {
            total += n.B(2, this.result);
        }
        return this.d_4 = this.c_4.d() + total;
    }

    // Case numbers come from MethodSwitchMap.
    @Override
    public final Object n(s.h_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new AdEventResult();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AdEventResultBuilder((byte) 0);
            case 5: {
                s.i_2 visitor = (s.i_2) arg0;
                AdEventResult other = (AdEventResult) arg1;
                this.eventId = visitor.j((this.bitField0 & 1) == 1, this.eventId, (other.bitField0 & 1) == 1, other.eventId);
                this.result = visitor.c((this.bitField0 & 2) == 2, this.result, (other.bitField0 & 2) == 2, other.result);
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
                        // Tag 10 is field 1 (eventId, read with q()) and tag 16 is field 2
                        // (result, read with r()), following field × 8 plus 2 or 0.
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.bitField0 |= 1;
                                this.eventId = input.q();
                                continue;
                            }
                            if (tag == 16) {
                                int value = input.r();
                                AdResultCode code;
                                // Only 1 to 6 name an AdResultCode; any other number leaves code
                                // null.
                                switch (value) {
                                    case 1:
                                        code = AdResultCode.SHOWN;
                                        break;
                                    case 2:
                                        code = AdResultCode.ADAPTER_NOT_FOUND;
                                        break;
                                    case 3:
                                        code = AdResultCode.NO_FILL;
                                        break;
                                    case 4:
                                        code = AdResultCode.ERROR;
                                        break;
                                    case 5:
                                        code = AdResultCode.TIMEOUT;
                                        break;
                                    case 6:
                                        code = AdResultCode.LOADED;
                                        break;
                                    default:
                                        code = null;
                                        break;
                                }
                                // An unrecognised number, such as 7, is handed to p(2, 7) while
                                // result and bit 2 keep their earlier state.
                                if (code == null) {
                                    super.p(2, value);
                                    continue;
                                }
                                this.bitField0 |= 2;
                                this.result = value;
                                continue;
                            }
                            // Unmatched tags go to r(); false ends the loop.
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
                    synchronized (AdEventResult.class) {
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
}
