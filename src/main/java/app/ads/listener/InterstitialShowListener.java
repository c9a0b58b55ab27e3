/*
 * Shows the interstitial as soon as it loads. When loading fails and AppBrain_Status is enabled,
 * it switches to showAppBrainInterstitial instead. The empty overrides give the other ad events no
 * effect.
 */
package app.ads.listener;

import android.os.RemoteException;

import com.cyrevik.hivavpn.view.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import d.f.b.c.e.a.g30;

public class InterstitialShowListener extends AdListener {
    public final MainActivity activity;

    public InterstitialShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g() {
    }

    @Override
    public void j() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        if (activity.adSettings.isEnabled("AppBrain_Status")) {
            activity.showAppBrainInterstitial();
        }
    }

    @Override
    public void e() {
    }

    @Override
    public void onAdLoaded() {
        // Show the interstitial when AdMob is enabled and the ad reports ready
        if (activity.adSettings.isEnabled("AdMob_Status")) {
            InterstitialAd interstitial = activity.adMobInterstitial;
            if (interstitial != null) {
                g30 adDelegate = interstitial.a;
                boolean ready = false;
                try {
                    // show() runs only when AdMob_Status is enabled, the interstitial exists and
                    // r3() on the delegate's e field returns true. A null e or a RemoteException
                    // leaves ready false, and the exception is passed to d1 together with its
                    // message.
                    if (adDelegate.e != null) {
                        ready = adDelegate.e.r3();
                    }
                } catch (RemoteException e) {
                    d.f.b.c.b.m.d_2.d1("#008 Must be called on the main UI thread.", e);
                }
                if (ready) {
                    activity.adMobInterstitial.show();
                }
            }
        }
    }
}
