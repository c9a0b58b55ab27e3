package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import ads.layout.ActivityStartRunnable;
import ads.layout.ActivityStartTask;
import ads.layout.ActivityStarter;
import ads.layout.AlertSliderManager;
import ads.layout.ComebackTracker;
import ads.layout.JobScheduleCheck;
import ads.layout.UsageTracker;
import common.util.ShapeFactory;

/**
 * Starts the ad SDK once when the program starts: the manifest declares this provider, so the
 * system creates it before the application's onCreate, without the app's help.
 */
public final class InitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext().getApplicationContext();
        ShapeFactory.appContext = context;
        DensityUtil.density = context.getResources().getDisplayMetrics().density;
        // The stores load on a background thread; until then callers wait or are queued.
        App.INSTANCE.initState = App.InitState.INITIALIZING;
        BackgroundTask.serialExecutor.execute(new InitRunnable(App.INSTANCE));
        AppProperties.instance = new AppProperties();
        // Once the stores are loaded, the SDK's background job is scheduled if it isn't yet.
        App.INSTANCE.runWhenInitialized(new JobScheduleCheck());
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityHooks());
        return true;
    }

    /**
     * The SDK's activity hooks: usage time (from each resume of an activity to its pause), the
     * event interstitials (the user's comeback; an activity's fresh start, with rules flagged
     * true, and its finish, with rules flagged false) and the app alert's bar.
     */
    static final class ActivityHooks implements Application.ActivityLifecycleCallbacks {
        final UsageTracker usage = new UsageTracker();
        final ComebackTracker comeback = ComebackTracker.INSTANCE;
        final ActivityStarter starter = new ActivityStarter();

        @Override
        public void onActivityResumed(Activity activity) {
            usage.activeSet.add(activity);
            usage.lastTick = SystemClock.elapsedRealtime();
            App.INSTANCE.runOnUiWhenInitialized(() -> AlertSliderManager.showAlert(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (usage.activeSet.remove(activity)) {
                usage.onTick(SystemClock.elapsedRealtime());
            }
            if (activity.isFinishing()) {
                App.INSTANCE.runOnUiWhenInitialized(new ActivityStartTask(starter, activity));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            comeback.onActivityCreated(activity, state);
            if (state == null) {
                App.INSTANCE.runOnUiWhenInitialized(new ActivityStartRunnable(starter, activity));
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            comeback.onActivityStarted(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            comeback.onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
