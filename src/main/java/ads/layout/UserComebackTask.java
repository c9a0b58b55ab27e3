/*
 * Runnable that records a returning user's activity in the comeback tracker and, unless skipped,
 * shows an interstitial that receives the time since the stored comeback timestamp.
 */
package ads.layout;

import android.app.Activity;

import ad.tracking.SessionEvent;
import app.util.App;

public final class UserComebackTask implements Runnable {
   public final Activity activity;
   public final boolean comebackSkipped;
   public final ComebackTracker owner;

   public UserComebackTask(ComebackTracker tracker, Activity activity, boolean skipped) {
      this.owner = tracker;
      this.activity = activity;
      this.comebackSkipped = skipped;
   }

   public final void run() {
      ComebackTracker tracker = this.owner;
      Activity activity = this.activity;
      boolean skipped = this.comebackSkipped;
      // Reading the holder makes sure the config singleton is initialized.
      SyncState config = SyncState.SyncStateHolder.instance;
      long timestamp = App.INSTANCE.getSdkPrefs().getLong("usrcmbtr_timestamp", 0L);
      long elapsed;
      // A stored timestamp of 0 means no earlier record, so elapsed is reported as 0 rather than
      // the full epoch time.
      if(timestamp == 0L) {
         elapsed = 0L;
      } else {
         elapsed = System.currentTimeMillis() - timestamp;
      }

      // The activity is added and the state refreshed before the skip check, so skipped comebacks
      // are still tracked.
      tracker.activities.add(activity);
      ComebackTracker.refreshState();
      if(!skipped) {
         // The listener receives elapsed as computed before this run, in milliseconds.
         InterstitialManager.getInstance().showInterstitial(activity, SessionEvent.ComebackSource.USER_COMEBACK, new ComebackTracker.ComebackListener(tracker, elapsed));
      }

   }
}
