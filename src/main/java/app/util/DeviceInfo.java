/*
 * Static helpers about the current thread, activities and screen, built around one cached
 * main-thread Handler. isOnUiThread compares loopers. runOnUiThread uses it to either run a task
 * inline or post it through mainHandler, which InitRunnable may replace with an asynchronous
 * handler.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import common.util.ShapeFactory;

/**
 * This class has functions for getting information about the device.
 */
public final class DeviceInfo {
    /**
     * Cached Handler that runs on the main thread
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void ensureUiThread() {
        if (!isOnUiThread()) {
            ShapeFactory.logWarning("Not on UI thread when "
                    + "expected to!");
        }
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity. A context that is neither
        // ends the search with null, e.g. an Application whose base context is not a wrapper.
        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return (Activity) context;
    }

    public static FrameLayout findContentFrame(Activity activity) {
        final View v = activity.findViewById(android.R.id.content);
        // The result is null when the content view is missing or is not a FrameLayout.
        if (v instanceof FrameLayout) {
            return (FrameLayout) v;
        }
        return null;
    }

    public static boolean isOnUiThread() {
        // myLooper() is null on threads without a looper, so those threads count as not on the UI
        // thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isActivityGone(Activity activity) {
        // An activity that is changing configuration also counts as gone, since it is about to be
        // recreated.
        return activity.isDestroyed() ||
                activity.isChangingConfigurations() ||
                activity.isFinishing();
    }

    public static boolean isLargeScreen(final Context context) {
        // Only the size bits are kept. LARGE and XLARGE match, while NORMAL, SMALL and UNDEFINED
        // do not.
        final int screenLayout = (context.getResources()
                .getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        return screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
                || screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Runs the given runnable on the UI thread and returns whether the task has been directly executed.
     */
    public static boolean runOnUiThread(Runnable runnable) {
        if (DeviceInfo.isOnUiThread()) {
            runnable.run();
            return true;
        }
        // Off the UI thread the task is only queued, so false means it has not run yet.
        mainHandler.post(runnable);
        return false;
    }
}
