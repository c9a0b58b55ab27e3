/*
 * Network kinds numbered 0 to 6; the constructor drops its number, so the switch in forNumber is
 * the only number-to-constant mapping and must track the declared numbers.
 */
package app.ads.mediation;

import d.b.a0.u;

public enum AdNetwork implements u.a {
    UNKNOWN(0),
    APPBRAIN_CROSSPROMOTION(1),
    ADMOB(2),
    FACEBOOK(3),
    CHARTBOOST(4),
    INMOBI(5),
    MOPUB(6);

    AdNetwork(int value) {
    }

    public static AdNetwork forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return APPBRAIN_CROSSPROMOTION;
            case 2:
                return ADMOB;
            case 3:
                return FACEBOOK;
            case 4:
                return CHARTBOOST;
            case 5:
                return INMOBI;
            case 6:
                return MOPUB;
            // Any number outside 0 to 6 gives null, which AdProvider treats as unrecognised.
            default:
                return null;
        }
    }
}
