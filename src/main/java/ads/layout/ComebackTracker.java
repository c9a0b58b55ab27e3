package ads.layout;

import ad.tracking.SessionEvent;
import android.app.Activity;
import android.os.Bundle;
import app.util.App;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks when the user leaves the app and comes back: "usrcmbtr_timestamp" holds the last time
 * that an activity of the app started or stopped. An activity's start while none of the app's
 * activities is started is a comeback, unless it is a fresh start of an activity.
 */
public final class ComebackTracker {
    public static final ComebackTracker INSTANCE = new ComebackTracker();
    public final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean freshStart;

    /** The next start is an activity's first, not a comeback. */
    public static void trackStart() {
        INSTANCE.freshStart = true;
    }

    /** Stores the time that the app was last seen. */
    public static void refreshState() {
        App.INSTANCE.getSdkPrefs().edit().putLong("usrcmbtr_timestamp", System.currentTimeMillis()).apply();
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        new ActivityStateRunnable(this, activity, savedInstanceState).run();
    }

    public void onActivityStarted(Activity activity) {
        boolean skipped = freshStart || !activities.isEmpty();
        freshStart = false;
        App.INSTANCE.runOnUiWhenInitialized(new UserComebackTask(this, activity, skipped));
    }

    public void onActivityStopped(Activity activity) {
        App.INSTANCE.runOnUiWhenInitialized(() -> {
            activities.remove(activity);
            refreshState();
        });
    }

    /** Accepts a comeback rule when the user was away at least the rule's interval. */
    public static final class ComebackListener implements InterstitialManager.EventFilter {
        private final long elapsed;

        public ComebackListener(ComebackTracker tracker, long elapsed) {
            this.elapsed = elapsed;
        }

        @Override
        public boolean matches(SessionEvent rule) {
            SessionEvent.UserComebackParams params = rule.paramsCase == 2
                    ? (SessionEvent.UserComebackParams) rule.params : SessionEvent.UserComebackParams.DEFAULT_INSTANCE;
            return elapsed > 0 && elapsed >= params.timestampMillis;
        }
    }
}
