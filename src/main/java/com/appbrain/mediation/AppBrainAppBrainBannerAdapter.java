package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

/**
 * The SDK's own network as a mediated banner. The SDK's banner view is not part of the
 * interstitial work, so this adapter asks for no banner and the waterfall moves on.
 */
public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    @Override
    public boolean loadBanner(Context context, String settings, BannerAdapterListener listener) {
        return false;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
