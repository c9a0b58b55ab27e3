/*
 * Decides whether a session event applies to an activity by comparing the event's activity-started
 * parameters with a stored class name and started flag.
 */
package ads.layout;

import ad.tracking.SessionEvent;
import android.app.Activity;

public final class ActivityStarter {
    public boolean started;

    public static final class StartListener implements InterstitialManager.EventFilter {
        public final String activityClassName;
        public final boolean started;

        public StartListener(Activity activity, boolean started) {
            activityClassName = activity.getClass().getName();
            this.started = started;
        }

        @Override
        public final boolean matches(SessionEvent sessionEvent) {
            SessionEvent.ActivityStartedParams activityStartedParams;
            // Case 7 means params holds ActivityStartedParams; any other case is read as the
            // default instance.
            if (sessionEvent.paramsCase == 7) {
                activityStartedParams = (SessionEvent.ActivityStartedParams) sessionEvent.params;
            } else {
                activityStartedParams = SessionEvent.ActivityStartedParams.DEFAULT_INSTANCE;
            }
            // An event whose enabled flag differs from the listener's started flag never matches,
            // whatever the screen name.
            if (started != activityStartedParams.enabled) {
                return false;
            }
            if (sessionEvent.paramsCase == 7) {
                activityStartedParams = (SessionEvent.ActivityStartedParams) sessionEvent.params;
            } else {
                activityStartedParams = SessionEvent.ActivityStartedParams.DEFAULT_INSTANCE;
            }
            // String.matches uses screenName as a regex that must cover the whole class name, so
            // "a.b.Main" matches ".*Main" but not "Main".
            return activityClassName.matches(activityStartedParams.screenName);
        }
    }
}
