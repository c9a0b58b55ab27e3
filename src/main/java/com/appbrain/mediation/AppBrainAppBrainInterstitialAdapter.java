package com.appbrain.mediation;

import ads.layout.ScreenFactory;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import app.mediation.events.AdError;
import app.util.DeviceInfo;

/** The SDK's own network as a mediated interstitial: it shows the SDK's offerwall screen. */
public final class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private Activity activity;
    private a callback;

    /** The SDK's screen needs no preload: it is ready once there is an activity to show it over. */
    @Override
    public void requestInterstitialAd(Context context, String settings, a callback) {
        this.activity = DeviceInfo.findActivity(context);
        this.callback = callback;
        if (activity == null) {
            callback.onAdFailedToLoad(AdError.ERROR);
        } else {
            callback.onAdLoaded();
        }
    }

    @Override
    public boolean showInterstitial() {
        if (callback == null) {
            return false;
        }
        final a listener = callback;
        Bundle args = new Bundle();
        args.putSerializable("intlop", new ads.layout.InterstitialOptions(null, "mediated"));
        ScreenFactory.showScreen(activity, args, new ads.core.ScreenListener() {
            @Override
            public void onStarted() {
                listener.onAdOpened();
            }

            @Override
            public void onFailed(Failure failure) {
                listener.onAdFailedToLoad(AdError.ERROR);
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onClosed(boolean clicked) {
                listener.onAdClosed();
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        callback = null;
        activity = null;
    }
}
