// Stand-in for Google's ad SDK (not served by a registry): the wrapper of a native ad's loaded-listener.
package d.f.b.c.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class c90 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public c90(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a) {
        this.a = a;
    }
}
