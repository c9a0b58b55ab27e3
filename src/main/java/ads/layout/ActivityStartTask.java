/*
 * Runnable that, when run, asks the interstitial manager singleton to show an interstitial for its
 * stored activity, marked as an activity-started comeback.
 */
package ads.layout;

import android.app.Activity;

import ad.tracking.SessionEvent;

public final class ActivityStartTask implements Runnable {
   public final Activity activity;

   public ActivityStartTask(ActivityStarter starter, Activity activity) {
      this.activity = activity;
   }

   public final void run() {
      InterstitialManager.getInstance().showInterstitial(this.activity, SessionEvent.ComebackSource.ACTIVITY_STARTED, new ActivityStarter.StartListener(this.activity, false));
   }
}
