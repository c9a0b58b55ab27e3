/*
 * Carries everything needed to display an interstitial and passes it to
 * ScreenFactory.showInterstitial when run. InterstitialController posts it to the main handler
 * after switching to a showing state. All values are fixed at construction, so later changes on
 * the controller do not alter a queued show.
 */
package ads.layout;

import ads.sdk.ScreenListener;
import app.mediation.events.InterstitialManager;
import ads.sdk.tracking.AdRequest;
import android.app.Activity;

public final class ShowInterstitialTask implements Runnable {
    public final Activity activity;
    public final boolean hasTiming;
    public final BaseRequest request;
    public final ScreenListener listener;
    public final InterstitialManager mediatedAd;
    public final double scale;
    public final AdRequest adRequest;

    public ShowInterstitialTask(Activity activity, boolean useFrequencyCapping,
                                BaseRequest request, ScreenListener listener,
                                InterstitialManager mediatedAd, double scale,
                                AdRequest adRequest) {
        this.activity = activity;
        // True when the show was given a frequency config, as worked out by the caller.
        hasTiming = useFrequencyCapping;
        this.request = request;
        this.listener = listener;
        this.mediatedAd = mediatedAd;
        this.scale = scale;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        ScreenFactory.showInterstitial(activity, hasTiming, request, listener, mediatedAd,
                scale, adRequest);
    }
}
