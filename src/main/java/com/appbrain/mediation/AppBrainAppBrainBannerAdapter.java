package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.appbrain.AppBrainBanner;

/** The SDK's own network in the banner waterfall: the SDK's own banner, its ad list asked with the network's id as tag. */
public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public AppBrainBanner banner;

    @Override
    public boolean loadBanner(Context context, String id, final BannerAdapterListener listener) {
        banner = new AppBrainBanner(context, null);
        banner.settings.tag = id;
        banner.setBannerListener(new d.b.r() {
            @Override
            public void a() {
                listener.onClick();
            }

            @Override
            public void b(boolean shown) {
                if (shown) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad();
                }
            }
        });
        banner.owner.loadOwn();
        return true;
    }

    @Override
    public View getView() {
        return banner;
    }

    @Override
    public void onDestroy() {
        banner.owner.onDestroy();
    }
}
