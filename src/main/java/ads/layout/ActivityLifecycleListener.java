/*
 * Forwards Android activity lifecycle events to the callbacks held in an ActivityListenerRegistry.
 * Pause and resume go to every callback registered for that activity, while destruction first
 * removes the activity's set from the registry and then notifies each callback in it. Created,
 * started, stopped and save-instance-state events are ignored.
 */
package ads.layout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityListenerRegistry registry;

    public ActivityLifecycleListener(ActivityListenerRegistry activityListenerRegistry) {
        registry = activityListenerRegistry;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Loops over the copy returned by getListeners, so a callback that registers or
        // unregisters during onPause does not disturb this loop.
        for (ActivityListenerRegistry.ActivityCallback listener : ActivityListenerRegistry.getListeners(registry, activity)) {
            listener.onPause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityListenerRegistry.ActivityCallback listener : ActivityListenerRegistry.getListeners(registry, activity)) {
            listener.onResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The set is taken out of the map before any onDestroy runs, so later pause or resume
        // lookups for this activity find nothing.
        Set<ActivityListenerRegistry.ActivityCallback> oldListeners = registry.listenersByActivity.remove(activity);
        if (oldListeners != null) {
            for (ActivityListenerRegistry.ActivityCallback callbacks : oldListeners) {
                callbacks.onDestroy();
            }
        }
    }
}
