/*
 * Reacts to the load result of the main screen's banner ad. A successful load shows the banner
 * container. A failed load hides it and hands over to the next enabled banner source.
 */
package app.ads.listener;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.cyrevik.hivavpn.view.MainActivity;

public class AdMobBannerListener extends AdListener {

    public final MainActivity activity;

    public AdMobBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdFailedToLoad(int i) {
        //Failed
        activity.mobileBannerContainer.setVisibility(View.GONE);
        Log.wtf("Failed", "loadBannerAd");
        // AppBrain_Status is checked before MyBanner_Status, so at most one fallback loader runs.
        // Because isEnabled treats missing keys as enabled, the AppBrain loader wins when neither
        // key is stored.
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
    public void onAdLoaded() {
        activity.mobileBannerContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void g() {
    }
}
