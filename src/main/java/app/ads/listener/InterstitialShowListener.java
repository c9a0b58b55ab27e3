package app.ads.listener;

import android.os.RemoteException;

import com.cyrevik.hivavpn.view.MainActivity;

import d.f.b.c.e.a.g30;

public class InterstitialShowListener extends d.f.b.c.a.a {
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
    public void b() {
    }

    @Override
    public void c(int i) {
        if (activity.adSettings.isEnabled("AppBrain_Status")) {
            activity.showAppBrainInterstitial();
        }
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
        // Show the interstitial when AdMob is enabled and the ad reports ready
        if (activity.adSettings.isEnabled("AdMob_Status")) {
            d.f.b.c.a.h_2 interstitial = activity.adMobInterstitial;
            if (interstitial != null) {
                g30 adDelegate = interstitial.a;
                boolean ready = false;
                try {
                    if (adDelegate.e != null) {
                        ready = adDelegate.e.r3();
                    }
                } catch (RemoteException e) {
                    d.f.b.c.b.m.d_2.d1("#008 Must be called on the main UI thread.", e);
                }
                if (ready) {
                    activity.adMobInterstitial.e();
                }
            }
        }
    }
}
