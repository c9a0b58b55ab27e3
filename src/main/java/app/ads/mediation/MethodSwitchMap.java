package app.ads.mediation;

import d.b.a0.s;

// Maps the ordinals of s.h_2 to the case numbers used by the n() methods of the message classes.
public final class MethodSwitchMap {
    public static final int[] $SwitchMap$d$b$a0$s$h_2 = new int[s.h_2.values().length];

    static {
        try {
            $SwitchMap$d$b$a0$s$h_2[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$d$b$a0$s$h_2[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
