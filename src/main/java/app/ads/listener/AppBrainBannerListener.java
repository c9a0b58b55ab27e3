/*
 * Handles the outcome that b reports for the second banner source. When success is false, it hides
 * both that banner and its container. It then hands over to the last fallback loader, but only if
 * MyBanner_Status is enabled. A true result leaves the views untouched.
 */
package app.ads.listener;

import android.util.Log;
import android.view.View;

import com.cyrevik.hivavpn.view.MainActivity;

import d.b.r;

public class AppBrainBannerListener implements r {

    public final MainActivity activity;

    public AppBrainBannerListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a() {
    }
    @Override
    public void b(boolean success) {
        if (!success) {
            Log.wtf("Failed", "loadAdAppBrain");
            activity.appBrainBanner.setVisibility(View.GONE);
            activity.appBrainBannerContainer.setVisibility(View.GONE);
            if (activity.adSettings.isEnabled("MyBanner_Status")) {
                MainActivity.loadMyBanner(activity);
            }
        }
    }
}
