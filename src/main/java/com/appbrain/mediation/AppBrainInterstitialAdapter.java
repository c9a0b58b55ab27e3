package com.appbrain.mediation;

import android.content.Context;
import app.mediation.events.AdError;

/** An ad network's interstitial, as the mediation waterfall drives it. */
public interface AppBrainInterstitialAdapter {
    /** What the adapter reports of its interstitial. */
    interface a {
        void onAdLoaded();

        void onAdFailedToLoad(AdError error);

        void onAdOpened();

        void onAdClicked();

        void onAdClosed();
    }

    /** Loads an interstitial with the network's settings from the mediation config. */
    void requestInterstitialAd(Context context, String settings, a callback);

    /** Shows the loaded interstitial; false when it can't. */
    boolean showInterstitial();

    void onDestroy();
}
