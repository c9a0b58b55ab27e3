package app.mediation;

/**
 * An ad id: the placement an app asks ads for. The app names them as constants; the remote setting
 * "medadids" lists them by name or number. Equal by id.
 */
public final class AdRequest implements java.io.Serializable {
    /** The app's interstitial. */
    public static final AdRequest INTERSTITIAL = new AdRequest(1, "interstitial", true, false);
    /** The ad shown when the app is left. */
    public static final AdRequest EXIT = new AdRequest(2, "exit", true, false);
    /** The banner's, when the app names none. */
    public static final AdRequest BANNER = new AdRequest(3, "banner", false, true);
    private static final AdRequest[] KNOWN = {INTERSTITIAL, EXIT, BANNER};

    public final int id;
    public final String placement;
    public final boolean interstitialEnabled;
    public final boolean bannerEnabled;

    private AdRequest(int id, String placement, boolean interstitialEnabled, boolean bannerEnabled) {
        this.id = id;
        this.placement = placement;
        this.interstitialEnabled = interstitialEnabled;
        this.bannerEnabled = bannerEnabled;
    }

    /** The known ad id with this name or number, or null. */
    public static AdRequest parse(String value) {
        for (AdRequest known : KNOWN) {
            if (known.placement.equals(value) || String.valueOf(known.id).equals(value)) {
                return known;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdRequest && ((AdRequest) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return placement;
    }
}
