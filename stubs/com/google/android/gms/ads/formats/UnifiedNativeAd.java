// Stand-in for Google's ad SDK (not served by a registry): UnifiedNativeAd; g() is the
// video controller.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract Object g();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
