package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

/** A network's banner in the mediation waterfall. */
public interface AppBrainBannerAdapter {
    /** Starts loading; false when the network refuses at once. */
    boolean loadBanner(Context context, String id, BannerAdapterListener listener);

    View getView();

    void onDestroy();

    interface BannerAdapterListener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onClick();
    }
}
