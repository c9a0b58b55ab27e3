package ads.layout;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import ads.proto.ConfigRequest;
import app.util.BackgroundTask;
import app.util.DeviceInfo;
import com.appbrain.AppBrainJobService;
import common.util.ShapeFactory;

/**
 * The SDK's background job: it fetches the remote settings (their answer goes to SyncState) and
 * sends the waiting events, through JobScheduler's AppBrainJobService, or in the process where the
 * service isn't declared.
 */
public final class JobState {
    public static final int JOB_ID = 0x41425001;
    public static final long INTERVAL_MILLIS = 24 * 60 * 60 * 1000L;

    public static boolean useFallback() {
        Context context = ShapeFactory.getContext();
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, AppBrainJobService.class), 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public static void scheduleJob(long delayMillis) {
        Context context = ShapeFactory.getContext();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(
                new JobInfo.Builder(JOB_ID, new ComponentName(context, AppBrainJobService.class))
                        .setMinimumLatency(delayMillis)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build());
    }

    public static void scheduleFallback(long delayMillis) {
        DeviceInfo.mainHandler.postDelayed(() -> BackgroundTask.threadPool.execute(() -> {
            runJob();
            scheduleFallback(INTERVAL_MILLIS);
        }), delayMillis);
    }

    /** The job's work; runs off the main thread. */
    public static void runJob() {
        OfferwallFetcher.getInstance().fetch(ConfigRequest.DEFAULT_INSTANCE, "settings");
        EventTracker.INSTANCE.send(60 * 1000L);
    }
}
