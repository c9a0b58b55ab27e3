package d.b;

import ad.tracking.SessionEvent;
import ads.layout.BaseRequest;
import ads.layout.InterstitialController;
import ads.layout.OfferFrequency;
import ads.sdk.ScreenListener;
import android.content.Context;
import app.mediation.AdRequest;

/**
 * The interstitial builder the app calls: listener e(..), ad id d(..), preload c(..), show a(..).
 * c_4 runs when a shown ad closes, or when a show is refused.
 */
public final class s {
    public ScreenListener listener;
    public AdRequest adId;
    public Runnable c_4;
    private InterstitialController controller;

    public static s b() {
        return new s();
    }

    public s e(ScreenListener listener) {
        this.listener = listener;
        return this;
    }

    public s d(AdRequest adId) {
        this.adId = adId;
        return this;
    }

    /** Preloads the interstitial for the context's activity. */
    public void c(Context context) {
        InterstitialController controller = controller();
        controller.updateActivity(context);
        controller.preload();
    }

    /** Shows the interstitial; false when it is refused (not ready, or inside the frequency cap). */
    public boolean a(Context context, double skipChance) {
        return controller().show(context, frequency(), skipChance, null);
    }

    private synchronized InterstitialController controller() {
        if (controller == null) {
            controller = new InterstitialController(new BaseRequest(adId, null), frequency(), listener, c_4, true);
        }
        return controller;
    }

    /** The cap between interstitials: remote "intmin" seconds (60) apart, shown with chance "intchance" (1). */
    private static SessionEvent.Timing frequency() {
        return OfferFrequency.buildFrequencyConfig("intmin", 60, "intchance");
    }
}
