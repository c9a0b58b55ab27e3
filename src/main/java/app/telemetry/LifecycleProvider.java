package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Hooked to the app: tells its listeners when the app comes to the foreground (its first started
 * activity) and goes to the background (its last one stopped); its {@link #events} tell of created
 * activities, with their launch options, and of orientation changes.
 */
public final class LifecycleProvider extends BaseProvider<StateEvent> implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    public final BaseProvider<LifecycleEvent> events = new BaseProvider<>("LifecycleEvents");
    public int startedActivities;
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    public LifecycleProvider() {
        super("LifecycleProvider");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Bundle extras = new Bundle();
        extras.putBundle("launch_options", activity.getIntent().getExtras());
        this.events.notifyListeners(new LifecycleEvent(LifecycleEvent.LifecycleEventType.CREATED, extras));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.startedActivities++ == 0) {
            notifyListeners(new StateEvent(LifecycleState.FOREGROUND));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (this.startedActivities > 0 && --this.startedActivities == 0) {
            notifyListeners(new StateEvent(LifecycleState.BACKGROUND));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (configuration.orientation != this.orientation) {
            this.orientation = configuration.orientation;
            Bundle extras = new Bundle();
            extras.putInt("orientation_name", configuration.orientation);
            this.events.notifyListeners(new LifecycleEvent(LifecycleEvent.LifecycleEventType.APP_ORIENTATION_CHANGE, extras));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onLowMemory() {
    }
}
