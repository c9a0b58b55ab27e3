// Stand-in for Google's ad SDK (not served by a registry): AdLoader. loadAd answers on the
// main thread: a filled request hands a native ad made from the unit id to the loaded-listener;
// any other calls the AdListener's onAdFailedToLoad(ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.c.e.a.u10;
import d.f.b.c.e.a.u80;

public class AdLoader {
    private final u10 loader;

    public AdLoader(Context context, u10 loader) {
        this.loader = loader;
    }

    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request.fills(loader.adUnitId)) {
                    if (loader.loadedListener != null) {
                        loader.loadedListener.a.onUnifiedNativeAdLoaded(new u80(loader.adUnitId));
                    }
                } else if (loader.adListener != null) {
                    loader.adListener.a.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
