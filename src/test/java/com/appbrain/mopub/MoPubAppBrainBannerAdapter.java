package com.appbrain.mopub;

import android.content.Context;
import android.view.View;
import com.appbrain.mediation.AppBrainBannerAdapter;

/** A network's banner adapter, found by its class name: its first load fails at once, later ones never answer. */
public final class MoPubAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public static int loads;

    @Override
    public boolean loadBanner(Context context, String settings, BannerAdapterListener listener) {
        if (loads++ == 0) {
            listener.onAdFailedToLoad();
        }
        return true;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
