/*
 * Records activity timing and memory at two points: when an activity's first global layout
 * completes, and each time an activity resumes. On view creation it attaches a one-shot layout
 * listener to the decor view. When that listener fires, it detaches the module's callback from the
 * shared ActivityMonitor, records the layout sample, marks the module layout-ready and runs any
 * report that was waiting. Pause and stop are ignored.
 */
package app.telemetry;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ActivityLayoutListener implements ActivityMonitor.Callback {
    public final ActivityModule module;

    public ActivityLayoutListener(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final void onActivityViewCreated(final Activity activity) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Global layout fires again on every relayout, so the listener removes itself
                // first; that way it runs once and records a single layout sample.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ActivityModule activityModule = ActivityLayoutListener.this.module;
                // After the first layout the module no longer needs lifecycle callbacks
                if (activityModule.callback != null) {
                    ActivityMonitor monitor = ActivityMonitor.getInstance();
                    ActivityMonitor.Callback callback = activityModule.callback;
                    // The monitor's list is locked during removal so a concurrent change to it
                    // does not interleave. Clearing the field afterwards means a later layout
                    // skips this block.
                    synchronized (monitor.callbacks) {
                        monitor.callbacks.remove(callback);
                    }
                    activityModule.callback = null;
                }
                ActivityModule.trackActivity(ActivityLayoutListener.this.module, activity, "onGlobalLayout", "fl.layout.time", "fl.layout.runtime.memory", "fl.layout.system.memory");
                ActivityLayoutListener.this.module.layoutReady = true;
                // A report requested before layout was deferred through reportPending, and
                // layoutReady is set before that deferred report runs.
                if (ActivityLayoutListener.this.module.reportPending) {
                    ActivityLayoutListener.this.module.report();
                }
            }
        });
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityModule.trackActivity(this.module, activity, "onActivityResumed", "fl.resume.time", "fl.resume.runtime.memory", "fl.resume.system.memory");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped() {
    }
}
