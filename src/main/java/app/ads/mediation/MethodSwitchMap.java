/*
 * Builds, once at class load, the table that the message classes' n() methods switch on. The array
 * is sized to the number of s.h_2 constants, and every slot starts at 0. Each try fills one slot.
 * If that constant is absent at run time, the NoSuchFieldError is swallowed and the slot stays 0,
 * which n() treats as unsupported.
 */
package app.ads.mediation;

import d.b.a0.s;

// Maps the ordinals of s.h_2 to the case numbers used by the n() methods of the message classes.
public final class MethodSwitchMap {
    public static final int[] $SwitchMap$d$b$a0$s$h_2 = new int[s.h_2.values().length];

    static {
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[s.h_2.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
