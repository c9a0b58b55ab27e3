package ads.layout;

import app.mediation.AdRequest;
import java.io.Serializable;

/** What the offerwall screen is asked for: the ad id and the tracking parameters. */
public final class InterstitialOptions implements Serializable {
    public final AdRequest adId;
    public final String trackingInfo;

    public InterstitialOptions(AdRequest adId, String trackingInfo) {
        this.adId = adId;
        this.trackingInfo = trackingInfo;
    }
}
