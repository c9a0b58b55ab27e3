package com.appbrain.mopub;

import android.content.Context;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

/** A network's adapter, found by its class name, that is asked for an ad and never answers. */
public final class MoPubAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public static volatile boolean requested;

    @Override
    public void requestInterstitialAd(Context context, String settings, a callback) {
        requested = true;
    }

    @Override
    public boolean showInterstitial() {
        return false;
    }

    @Override
    public void onDestroy() {
    }
}
