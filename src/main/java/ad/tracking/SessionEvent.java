/*
 * Defines a serialized event message with an optional numeric source, start and end Timing
 * sub-messages, a duration, a label, a retry count and a one-of params slot holding either
 * UserComebackParams or ActivityStartedParams. Each optional field's presence is tracked by a bit
 * in bits, and the params slot is tracked by paramsCase, which holds the field number of the
 * stored variant or 0. Every message class sends creation, merging, parsing and parser lookup
 * through its n dispatcher, computes and caches its encoded size in d, and writes its fields in a
 * under the same conditions d used. The nested Timing and params messages follow the same pattern,
 * and parsing reads each of them through its own default instance.
 */
package ad.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.a0;
import d.b.a0.b0;

import java.io.IOException;

/**
 * Instances get their values from the static setters, from merging or from parsing;
 * DEFAULT_INSTANCE is the shared empty event that n returns for request 2 and after parsing.
 */
public final class SessionEvent extends d.b.a0.s implements a0 {
    public static final SessionEvent DEFAULT_INSTANCE = new SessionEvent();
    /**
     * Created lazily by n for request 8 under the class lock; volatile so the double-checked read
     * sees a fully built parser.
     */
    public static volatile b0 PARSER;
    public double durationSeconds;
    public Timing endTiming;
    public String label = "";
    /**
     * Holds a UserComebackParams when paramsCase is 2 or an ActivityStartedParams when it is 7;
     * the casts in d and a rely on that pairing.
     */
    public Object params;
    /**
     * 0 means no params; storing one variant overwrites the other, so at most one is held at a
     * time.
     */
    public int paramsCase = 0;
    public int retryCount;
    /**
     * Starts at 1, which getSource maps to USER_COMEBACK, but it is written only once flag 1 is
     * set.
     */
    public int source = 1;
    public Timing startTiming;
    /**
     * Presence flags: 1 source, 2 startTiming, 4 endTiming, 8 durationSeconds, 16 label, 128
     * retryCount; d and a include a field only when its flag is set, even if its value equals the
     * default.
     */
    public int bits;

    static {
        // Runs w() on the shared default once, when the class is initialized.
        DEFAULT_INSTANCE.w();
    }

    public static void setSource(SessionEvent event, ComebackSource comebackSource) {
        // Null is rejected before anything changes, so a failed call leaves bits and source as
        // they were.
        if (comebackSource == null) {
            throw new NullPointerException();
        }
        event.bits |= 1;
        // Stores the enum's number, not the enum; getSource converts it back.
        event.source = comebackSource.value;
    }

    /**
     * Replaces any params already held, including an ActivityStartedParams; a null builder throws
     * at builder.n() before params or paramsCase change.
     */
    public static void setUserComebackParams(SessionEvent event, UserComebackParams.UserComebackParamsBuilder builder) {
        event.params = builder.n();
        event.paramsCase = 2;
    }

    public static void setLabel(SessionEvent event, String label) {
        if (label == null) {
            throw new NullPointerException();
        }
        // Flag 16 is what makes d and a include the label, so an empty label set here is still
        // written.
        event.bits |= 16;
        event.label = label;
    }

    /**
     * Maps the stored number back to an enum: 1 gives USER_COMEBACK, 2 gives ACTIVITY_STARTED, and
     * any other value such as 5 gives null and then the USER_COMEBACK fallback, so the result is
     * never null.
     */
    public final ComebackSource getSource() {
        ComebackSource fallback = ComebackSource.USER_COMEBACK;
        int source = this.source;
        ComebackSource result;
        if (source != 1) {
            if (source != 2) {
                result = null;
            } else {
                result = ComebackSource.ACTIVITY_STARTED;
            }
        } else {
            result = fallback;
        }
        if (result == null) {
            return fallback;
        }
        return result;
    }

    @Override
    public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
        boolean sameCase = true;
        boolean done = false;
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
            case 1:
                // new empty message
                return new SessionEvent();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // new builder
                return new SessionEventBuilder((byte) 0);
            case 5: {
                // merge fields from another message through the visitor
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) firstArg;
                SessionEvent other = (SessionEvent) secondArg;
                // Each scalar is handed over with both presence flags so the visitor can choose
                // between this value and other's; source uses flag 1 and label uses flag 16.
                this.source = visitor.c((this.bits & 1) == 1, this.source, (other.bits & 1) == 1, other.source);
                this.startTiming = (Timing) visitor.f(this.startTiming, other.startTiming);
                this.endTiming = (Timing) visitor.f(this.endTiming, other.endTiming);
                this.durationSeconds = visitor.g(hasDurationSeconds(), this.durationSeconds, other.hasDurationSeconds(), other.durationSeconds);
                this.label = visitor.n((this.bits & 16) == 16, this.label, (other.bits & 16) == 16, other.label);
                this.retryCount = visitor.c(hasRetryCount(), this.retryCount, other.hasRetryCount(), other.retryCount);
                int i = other.paramsCase;
                // Converts other's stored case number to a ParamsCase, and only 0, 2 and 7 map to
                // a constant.
                ParamsCase forNumber = i != 0 ? i != 2 ? i != 7 ? null : ParamsCase.ACTIVITY_STARTED_PARAMS : ParamsCase.USER_COMEBACK_PARAMS : ParamsCase.PARAMS_NOT_SET;
                switch (forNumber) {
                    case USER_COMEBACK_PARAMS:
                        // sameCase tells the visitor whether this message already holds the same
                        // variant; for example, this 2 and other 2 give true, while this 7 and
                        // other 2 give false.
                        if (this.paramsCase != 2) {
                            sameCase = false;
                        }
                        this.params = visitor.b(sameCase, this.params, other.params);
                        break;
                    case ACTIVITY_STARTED_PARAMS:
                        if (this.paramsCase != 7) {
                            sameCase = false;
                        }
                        this.params = visitor.b(sameCase, this.params, other.params);
                        break;
                    case PARAMS_NOT_SET:
                        // In this branch sameCase stays true only when this message holds a
                        // variant, that is, when its paramsCase is not 0.
                        if (this.paramsCase == 0) {
                            sameCase = false;
                        }
                        visitor.a(sameCase);
                        break;
                    default:
                        break;
                }
                // Presence flags and the params case are copied from other only for the g_2.a
                // visitor; if other's paramsCase is 0, this message keeps its own case.
                if (visitor == d.b.a0.s.g_2.a) {
                    int otherCase = other.paramsCase;
                    if (otherCase != 0) {
                        this.paramsCase = otherCase;
                    }
                    this.bits |= other.bits;
                }
                return this;
            }
            case 6: {
                // parse fields from the input stream
                d.b.a0.m input = (d.b.a0.m) firstArg;
                d.b.a0.p registry = (d.b.a0.p) secondArg;
                while (!done) {
                    try {
                        // Reads tags until 0 or until r declines one; each tag is matched to the
                        // slot that a writes, for example tag 8 fills source, which a writes as
                        // field 1.
                        int tag = input.a();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int rawValue = input.r();
                            // Only raw values 1 and 2 are stored; a value such as 3 is passed to
                            // super.p with field number 1, and source and flag 1 stay unchanged.
                            if ((rawValue != 1 ? rawValue != 2 ? null : ComebackSource.ACTIVITY_STARTED : ComebackSource.USER_COMEBACK) == null) {
                                super.p(1, rawValue);
                            } else {
                                this.bits |= 1;
                                this.source = rawValue;
                            }
                        } else if (tag == 18) {
                            UserComebackParams.UserComebackParamsBuilder userComebackParamsBuilder = null;
                            // If a user-comeback variant is already held, its builder is taken
                            // first so the new message is merged into it; a held
                            // ActivityStartedParams is simply replaced.
                            if (this.paramsCase == 2) {
                                userComebackParamsBuilder = (UserComebackParams.UserComebackParamsBuilder) ((UserComebackParams) this.params).x();
                            }
                            this.params = input.c(UserComebackParams.DEFAULT_INSTANCE.v(), registry);
                            if (userComebackParamsBuilder != null) {
                                userComebackParamsBuilder.k((UserComebackParams) this.params);
                                this.params = userComebackParamsBuilder.m();
                            }
                            this.paramsCase = 2;
                        } else if (tag == 26) {
                            Timing.TimingBuilder timingBuilder = null;
                            // A repeated start timing follows the same merge rule, keyed on flag 2
                            // instead of a case number.
                            if ((this.bits & 2) == 2) {
                                timingBuilder = (Timing.TimingBuilder) this.startTiming.x();
                            }
                            this.startTiming = (Timing) input.c(Timing.DEFAULT_INSTANCE.v(), registry);
                            if (timingBuilder != null) {
                                timingBuilder.k(this.startTiming);
                                this.startTiming = (Timing) timingBuilder.m();
                            }
                            this.bits |= 2;
                        } else if (tag == 34) {
                            Timing.TimingBuilder timingBuilder2 = null;
                            // Flag 4 plays the same role for the end timing.
                            if ((this.bits & 4) == 4) {
                                timingBuilder2 = (Timing.TimingBuilder) this.endTiming.x();
                            }
                            this.endTiming = (Timing) input.c(Timing.DEFAULT_INSTANCE.v(), registry);
                            if (timingBuilder2 != null) {
                                timingBuilder2.k(this.endTiming);
                                this.endTiming = (Timing) timingBuilder2.m();
                            }
                            this.bits |= 4;
                        } else if (tag == 41) {
                            this.bits |= 8;
                            // Duration arrives as 64 raw bits and is turned back into the exact
                            // double, matching how a writes it.
                            this.durationSeconds = Double.longBitsToDouble(input.w());
                        } else if (tag == 50) {
                            // The string is read before the flag is set, so if reading throws,
                            // flag 16 and label keep their old values.
                            String value = input.p();
                            this.bits |= 16;
                            this.label = value;
                        } else if (tag == 58) {
                            ActivityStartedParams.ActivityStartedParamsBuilder activityStartedParamsBuilder = null;
                            // Merge-on-repeat for the activity variant, keyed on paramsCase 7; a
                            // held user-comeback variant is replaced.
                            if (this.paramsCase == 7) {
                                activityStartedParamsBuilder = (ActivityStartedParams.ActivityStartedParamsBuilder) ((ActivityStartedParams) this.params).x();
                            }
                            this.params = input.c(ActivityStartedParams.DEFAULT_INSTANCE.v(), registry);
                            if (activityStartedParamsBuilder != null) {
                                activityStartedParamsBuilder.k((ActivityStartedParams) this.params);
                                this.params = activityStartedParamsBuilder.m();
                            }
                            this.paramsCase = 7;
                        } else if (tag == 64) {
                            this.bits |= 128;
                            this.retryCount = input.r();
                        } else if (!r(tag, input)) {
                            done = true;
                        }
                    } catch (d.b.a0.v ex) {
                        // Both failure kinds are rethrown unchecked; an IOException is first
                        // wrapped in v with its message.
                        throw new RuntimeException(ex);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new d.b.a0.v(ioException.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (SessionEvent.class) {
                        if (PARSER == null) {
                            // The second null check under the class lock means at most one parser
                            // is created, even when threads race here.
                            PARSER = new d.b.a0.s.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing (6) and request 7 end here and return the shared default rather than this.
        return DEFAULT_INSTANCE;
    }

    /**
     * The constants carry the field numbers used in paramsCase, but the constructor drops the
     * number, so n converts with its own inline comparisons.
     */
    public enum ParamsCase implements d.b.a0.u.a {
        USER_COMEBACK_PARAMS(2),
        ACTIVITY_STARTED_PARAMS(7),
        PARAMS_NOT_SET(0);

        ParamsCase(int number) {
        }
    }

    /**
     * value is what setSource stores and what a writes as field 1.
     */
    public enum ComebackSource implements d.b.a0.u.a {
        USER_COMEBACK(1),
        ACTIVITY_STARTED(2);

        public final int value;

        ComebackSource(int value) {
            this.value = value;
        }
    }

    /**
     * Both constructors start from SessionEvent.DEFAULT_INSTANCE; n uses the byte form for request
     * 4, and its argument is ignored.
     */
    public static final class SessionEventBuilder extends d.b.a0.s.a implements a0 {
        public SessionEventBuilder() {
            super(SessionEvent.DEFAULT_INSTANCE);
        }

        public SessionEventBuilder(byte b) {
            super(SessionEvent.DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds one optional timestamp under flag 1 and follows the same dispatch, size and write
     * pattern as SessionEvent.
     */
    public static final class UserComebackParams extends d.b.a0.s implements a0 {
        public static final UserComebackParams DEFAULT_INSTANCE = new UserComebackParams();
        public static volatile b0 PARSER;
        public int bits;
        public long timestampMillis;

        static {
            DEFAULT_INSTANCE.w();
        }

        @Override
        public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
            boolean done = false;
            switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
                case 1:
                    return new UserComebackParams();
                case 2:
                    return DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new UserComebackParamsBuilder((byte) 0);
                case 5: {
                    d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) firstArg;
                    UserComebackParams other = (UserComebackParams) secondArg;
                    // Both presence flags go to the visitor, which decides which timestamp
                    // survives.
                    this.timestampMillis = visitor.k((this.bits & 1) == 1, this.timestampMillis, (other.bits & 1) == 1, other.timestampMillis);
                    if (visitor == d.b.a0.s.g_2.a) {
                        this.bits |= other.bits;
                    }
                    return this;
                }
                case 6: {
                    d.b.a0.m input = (d.b.a0.m) firstArg;
                    while (!done) {
                        try {
                            int tag = input.a();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bits |= 1;
                                // Tag 8 fills timestampMillis, the value a writes as field 1.
                                this.timestampMillis = input.t();
                            } else if (!r(tag, input)) {
                                done = true;
                            }
                        } catch (d.b.a0.v ex) {
                            throw new RuntimeException(ex);
                        } catch (IOException ioException) {
                            throw new RuntimeException(new d.b.a0.v(ioException.getMessage()));
                        }
                    }
                    break;
                }
                case 7:
                    break;
                case 8:
                    if (PARSER == null) {
                        synchronized (UserComebackParams.class) {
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
        public final int d() {
            // d_4 caches the size; -1 means not yet computed, and once set, later calls return it
            // without recounting.
            int i = this.d_4;
            if (i != -1) {
                return i;
            }
            // An unflagged timestamp adds 0 even when its value is nonzero.
            int size = (this.bits & 1) == 1 ? d.b.a0.n.x(1, this.timestampMillis) : 0;
            int total = size + this.c_4.d();
            this.d_4 = total;
            return total;
        }

        @Override
        public final void a(d.b.a0.n output) throws IOException {
            // Writes only under flag 1, mirroring d so that the reported size matches the bytes
            // written.
            if ((this.bits & 1) == 1) {
                output.h(1, this.timestampMillis);
            }
            this.c_4.b(output);
        }

        public static final class UserComebackParamsBuilder extends d.b.a0.s.a implements a0 {
            public UserComebackParamsBuilder() {
                super(UserComebackParams.DEFAULT_INSTANCE);
            }

            public UserComebackParamsBuilder(byte b) {
                super(UserComebackParams.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Carries an optional screen name under flag 1 and an enabled switch under flag 2.
     */
    public static final class ActivityStartedParams extends d.b.a0.s implements a0 {
        public static final ActivityStartedParams DEFAULT_INSTANCE = new ActivityStartedParams();
        public static volatile b0 PARSER;
        public int bits;
        public boolean enabled;
        public String screenName = "";

        static {
            DEFAULT_INSTANCE.w();
        }

        @Override
        public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
            boolean done = false;
            switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
                case 1:
                    return new ActivityStartedParams();
                case 2:
                    return DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new ActivityStartedParamsBuilder((byte) 0);
                case 5: {
                    d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) firstArg;
                    ActivityStartedParams other = (ActivityStartedParams) secondArg;
                    // Each field is merged with its own flag pair, so a set name and an unset
                    // switch are decided independently.
                    this.screenName = visitor.n((this.bits & 1) == 1, this.screenName, (other.bits & 1) == 1, other.screenName);
                    this.enabled = visitor.e((this.bits & 2) == 2, this.enabled, (other.bits & 2) == 2, other.enabled);
                    if (visitor == d.b.a0.s.g_2.a) {
                        this.bits |= other.bits;
                    }
                    return this;
                }
                case 6: {
                    d.b.a0.m input = (d.b.a0.m) firstArg;
                    while (!done) {
                        try {
                            int tag = input.a();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Reading comes before flagging, so a failed read leaves flag 1
                                // and screenName untouched.
                                String value = input.p();
                                this.bits |= 1;
                                this.screenName = value;
                            } else if (tag == 16) {
                                this.bits |= 2;
                                this.enabled = input.o();
                            } else if (!r(tag, input)) {
                                done = true;
                            }
                        } catch (d.b.a0.v ex) {
                            throw new RuntimeException(ex);
                        } catch (IOException ioException) {
                            throw new RuntimeException(new d.b.a0.v(ioException.getMessage()));
                        }
                    }
                    break;
                }
                case 7:
                    break;
                case 8:
                    if (PARSER == null) {
                        synchronized (ActivityStartedParams.class) {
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
        public final int d() {
            int i = this.d_4;
            if (i != -1) {
                return i;
            }
            int size = (this.bits & 1) == 1 ? d.b.a0.n.r(1, this.screenName) : 0;
            if ((this.bits & 2) == 2) {
                // The boolean adds only C(2), so true and false cost the same.
                size += d.b.a0.n.C(2);
            }
            int total = size + this.c_4.d();
            this.d_4 = total;
            return total;
        }

        @Override
        public final void a(d.b.a0.n output) throws IOException {
            if ((this.bits & 1) == 1) {
                // Screen name is written before the switch, in field-number order, each under the
                // same flag d checked.
                output.k(1, this.screenName);
            }
            if ((this.bits & 2) == 2) {
                output.l(2, this.enabled);
            }
            this.c_4.b(output);
        }

        public static final class ActivityStartedParamsBuilder extends d.b.a0.s.a implements a0 {
            public ActivityStartedParamsBuilder() {
                super(ActivityStartedParams.DEFAULT_INSTANCE);
            }

            public ActivityStartedParamsBuilder(byte b) {
                super(ActivityStartedParams.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds an optional start time and a scale that defaults to 1.0, each with its own flag.
     */
    public static final class Timing extends d.b.a0.s implements a0 {
        public static final Timing DEFAULT_INSTANCE = new Timing();
        public static volatile b0 PARSER;
        public int bits;
        /**
         * An unset scale reads as 1.0 and is written only once flag 2 is set.
         */
        public double scale = 1.0d;
        public long startMillis;

        static {
            DEFAULT_INSTANCE.w();
        }

        @Override
        public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
            boolean done = false;
            switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
                case 1:
                    return new Timing();
                case 2:
                    return DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new TimingBuilder((byte) 0);
                case 5: {
                    d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) firstArg;
                    Timing other = (Timing) secondArg;
                    this.startMillis = visitor.k((this.bits & 1) == 1, this.startMillis, (other.bits & 1) == 1, other.startMillis);
                    this.scale = visitor.g((this.bits & 2) == 2, this.scale, (other.bits & 2) == 2, other.scale);
                    if (visitor == d.b.a0.s.g_2.a) {
                        this.bits |= other.bits;
                    }
                    return this;
                }
                case 6: {
                    d.b.a0.m input = (d.b.a0.m) firstArg;
                    while (!done) {
                        try {
                            int tag = input.a();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bits |= 1;
                                this.startMillis = input.t();
                            } else if (tag == 17) {
                                this.bits |= 2;
                                // Scale arrives as raw 64-bit pattern and is restored to the exact
                                // double.
                                this.scale = Double.longBitsToDouble(input.w());
                            } else if (!r(tag, input)) {
                                done = true;
                            }
                        } catch (d.b.a0.v ex) {
                            throw new RuntimeException(ex);
                        } catch (IOException ioException) {
                            throw new RuntimeException(new d.b.a0.v(ioException.getMessage()));
                        }
                    }
                    break;
                }
                case 7:
                    break;
                case 8:
                    if (PARSER == null) {
                        synchronized (Timing.class) {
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
        public final int d() {
            int i = this.d_4;
            if (i != -1) {
                return i;
            }
            int size = (this.bits & 1) == 1 ? d.b.a0.n.x(1, this.startMillis) : 0;
            if ((this.bits & 2) == 2) {
                // Scale always costs D(2) plus 8 bytes for the raw double bits, whatever its
                // value.
                size += d.b.a0.n.D(2) + 8;
            }
            int total = size + this.c_4.d();
            this.d_4 = total;
            return total;
        }

        @Override
        public final void a(d.b.a0.n output) throws IOException {
            if ((this.bits & 1) == 1) {
                output.h(1, this.startMillis);
            }
            if ((this.bits & 2) == 2) {
                // Writes the exact bit pattern, so parsing with longBitsToDouble recovers the same
                // double.
                output.w(2, Double.doubleToRawLongBits(this.scale));
            }
            this.c_4.b(output);
        }

        public static final class TimingBuilder extends d.b.a0.s.a implements a0 {
            public TimingBuilder() {
                super(Timing.DEFAULT_INSTANCE);
            }

            public TimingBuilder(byte b) {
                super(Timing.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Tells a duration that was present, even 0.0, apart from one never set; merge passes it to
     * the visitor.
     */
    public final boolean hasDurationSeconds() {
        return (this.bits & 8) == 8;
    }

    public final boolean hasRetryCount() {
        return (this.bits & 128) == 128;
    }

    @Override
    public final int d() {
        // A cached size is reused; -1 forces the count below, and the result is stored back in
        // d_4.
        int i = this.d_4;
        if (i != -1) {
            return i;
        }
        int size = (this.bits & 1) == 1 ? d.b.a0.n.B(1, this.source) : 0;
        // Params are sized by paramsCase, not by a flag bit, so only the variant held contributes.
        if (this.paramsCase == 2) {
            size += d.b.a0.n.q(2, (UserComebackParams) this.params);
        }
        if ((this.bits & 2) == 2) {
            // Uses the getter, so a flagged but null start timing would be sized as the default
            // Timing.
            size += d.b.a0.n.q(3, getStartTiming());
        }
        if ((this.bits & 4) == 4) {
            size += d.b.a0.n.q(4, getEndTiming());
        }
        if ((this.bits & 8) == 8) {
            // Duration adds D(5) plus 8 bytes regardless of value; for example, 0.0 and 1e9 cost
            // the same.
            size += d.b.a0.n.D(5) + 8;
        }
        if ((this.bits & 16) == 16) {
            size += d.b.a0.n.r(6, this.label);
        }
        if (this.paramsCase == 7) {
            size += d.b.a0.n.q(7, (ActivityStartedParams) this.params);
        }
        if ((this.bits & 128) == 128) {
            size += d.b.a0.n.A(8, this.retryCount);
        }
        // c_4's size is added last, and the total is cached for later calls.
        int total = size + this.c_4.d();
        this.d_4 = total;
        return total;
    }

    /**
     * Returns the shared default Timing rather than null when no end timing is held.
     */
    public final Timing getEndTiming() {
        Timing timing = this.endTiming;
        return timing == null ? Timing.DEFAULT_INSTANCE : timing;
    }

    public final Timing getStartTiming() {
        Timing timing = this.startTiming;
        return timing == null ? Timing.DEFAULT_INSTANCE : timing;
    }

    @Override
    public final void a(d.b.a0.n output) throws IOException {
        // Writes fields in number order 1 to 8, with the params variant in its own slot (2 or 7),
        // each under the same condition d used.
        if ((this.bits & 1) == 1) {
            output.v(1, this.source);
        }
        if (this.paramsCase == 2) {
            output.j(2, (UserComebackParams) this.params);
        }
        if ((this.bits & 2) == 2) {
            output.j(3, getStartTiming());
        }
        if ((this.bits & 4) == 4) {
            output.j(4, getEndTiming());
        }
        if ((this.bits & 8) == 8) {
            output.w(5, Double.doubleToRawLongBits(this.durationSeconds));
        }
        if ((this.bits & 16) == 16) {
            output.k(6, this.label);
        }
        if (this.paramsCase == 7) {
            output.j(7, (ActivityStartedParams) this.params);
        }
        if ((this.bits & 128) == 128) {
            output.v(8, this.retryCount);
        }
        this.c_4.b(output);
    }
}
