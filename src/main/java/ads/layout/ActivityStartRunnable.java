/*
 * Defers showing an interstitial: when run, asks the shared InterstitialManager to show one for
 * the activity with source ACTIVITY_STARTED, filtered by a StartListener marked as started.
 */
package ads.layout;

import ad.tracking.SessionEvent;
import android.app.Activity;

/**
 * Shows an interstitial for an activity that has been started.
 */
public final class ActivityStartRunnable implements Runnable {
    public final Activity activity;

    public ActivityStartRunnable(ActivityStarter activityStarter, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The listener carries this activity's class name and true, so only events for started
        // activities of this class can match.
        InterstitialManager.getInstance().showInterstitial(activity, SessionEvent.ComebackSource.ACTIVITY_STARTED, new ActivityStarter.StartListener(activity, true));
    }
}
