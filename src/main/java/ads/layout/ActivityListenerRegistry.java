/*
 * Keeps, per activity, a set of callbacks that should hear about that activity's pause, resume and
 * destroy events. The first register call with a non-null activity creates the shared instance and
 * hooks an ActivityLifecycleListener into the Application, and that listener then reads and clears
 * listenersByActivity. Activities are weakly held keys, so an activity that is garbage collected
 * drops its set without explicit removal.
 */
package ads.layout;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityListenerRegistry {

    public static ActivityListenerRegistry instance;
    /**
     * Keys are held weakly by the WeakHashMap, and the values are HashSets, so registering the
     * same callback twice for one activity stores it once.
     */
    public WeakHashMap<Activity, Set<ActivityCallback>> listenersByActivity
            = new WeakHashMap<Activity, Set<ActivityCallback>>();

    /**
     * Returns the given listener in every case, so callers can register inline. A null activity is
     * only logged, and an activity that is already destroyed is skipped without storing anything.
     */
    public static ActivityCallback register(Activity activity, ActivityCallback listener) {
        if (activity == null) {
            Log.println(Log.WARN, "AppBrain", "Activity not found from Context, couldn't"
                    + " register lifecycle listener. Mediated ads may not work optimally.");
            return listener;
        }
        // The lifecycle hook is installed only once, on the Application of whichever activity
        // registers first, and later activities rely on that same hook.
        if (instance == null) {
            instance = new ActivityListenerRegistry();
            activity.getApplication()
                    .registerActivityLifecycleCallbacks(new ActivityLifecycleListener(instance));
        }
        ActivityListenerRegistry registry = instance;
        if (!activity.isDestroyed()) {
            Set<ActivityCallback> listeners = registry.listenersByActivity.get(activity);
            if (listeners == null) {
                listeners = new HashSet<ActivityCallback>();
                registry.listenersByActivity.put(activity, listeners);
            }
            listeners.add(listener);
        }
        return listener;
    }

    /**
     * Retrieves the current set of listeners for an activity.
     */
    public static Iterable<ActivityCallback> getListeners(
            ActivityListenerRegistry activityListenerRegistry, Activity activity) {
        Set<ActivityCallback> listeners = activityListenerRegistry.listenersByActivity.get(activity);
        return listeners == null ? Collections.<ActivityCallback>emptyList()
                // return a copy of the set
                : new ArrayList<ActivityCallback>(listeners);
    }

    /**
     * Removal does nothing when the registry was never created or the listener was never added.
     */
    public static void unregister(ActivityCallback listener) {
        if (instance == null)
            // no listeners added yet.
            return;
        // The activity isn't known here, so remove the listener from every set.
        for (Set<ActivityCallback> listeners : instance.listenersByActivity.values()) {
            listeners.remove(listener);
        }
    }

    public interface ActivityCallback {
        void onDestroy();

        void onPause();

        void onResume();

    }
}
