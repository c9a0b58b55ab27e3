package app.ads.listener;

import android.util.Log;
import android.view.View;

import com.cyrevik.hivavpn.view.MainActivity;

public class AdMobBannerListener extends d.f.b.c.a.a {

    public final MainActivity activity;

    public AdMobBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }
    @Override
    public void c(int i) {
        //Failed
        activity.mobileBannerContainer.setVisibility(View.GONE);
        Log.wtf("Failed", "loadBannerAd");
        if (activity.adSettings.isEnabled("AppBrain_Status")) {
            MainActivity.loadAdAppBrain(activity);
        } else if (activity.adSettings.isEnabled("MyBanner_Status")) {
            MainActivity.loadMyBanner(activity);
        }

    }
    @Override
    public void e() {
    }
    @Override
    public void f() {
        activity.mobileBannerContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void g() {
    }
}
