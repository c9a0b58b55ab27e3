package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

/** An ad network's banner, as the mediation waterfall drives it. */
public interface AppBrainBannerAdapter {
    /** What the adapter reports of its banner. */
    interface BannerAdapterListener {
        void onAdLoaded();

        void onClick();
    }

    /** Starts loading a banner; false when it can't be asked for. */
    boolean loadBanner(Context context, String settings, BannerAdapterListener listener);

    View getView();

    void onDestroy();
}
