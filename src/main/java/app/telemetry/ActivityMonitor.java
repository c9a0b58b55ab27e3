package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Hooked to the app: hands each activity's lifecycle on to its callbacks. */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    public static ActivityMonitor instance;
    public final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onActivityViewCreated(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped();
    }

    public static synchronized ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    private List<Callback> current() {
        synchronized (this.callbacks) {
            return new ArrayList<>(this.callbacks);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Callback callback : current()) {
            callback.onActivityViewCreated(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        for (Callback callback : current()) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (Callback callback : current()) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (Callback callback : current()) {
            callback.onActivityStopped();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
