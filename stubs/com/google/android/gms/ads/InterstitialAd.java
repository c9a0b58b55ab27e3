// Stand-in for Google's ad SDK (not served by a registry): InterstitialAd. loadAd answers on
// the main thread half a second later, as a fetch would take: a filled request makes the ad ready (a.e) and calls the listener's onAdLoaded(); any
// other calls onAdFailedToLoad(ERROR_CODE_NO_FILL). show counts the showing in "shown", uses the ad up and
// reports it closed (onAdClosed()).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.c.e.a.g30;

public class InterstitialAd {
    public final g30 a = new g30();
    public int shown;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest request) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!request.fills(adUnitId)) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                    return;
                }
                a.e = new g30.AdManager();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, 500);
    }

    public void show() {
        if (a.e == null) {
            return;
        }
        a.e = null;
        shown++;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
