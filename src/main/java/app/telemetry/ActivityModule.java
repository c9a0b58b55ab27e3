package app.telemetry;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Measures the app's start: the time and memory at an activity's first resume and first layout
 * (kept by its {@link #callback}), reported as one event once the first layout is done.
 */
public final class ActivityModule extends BaseModule {
    public ActivityMonitor.Callback callback;
    public boolean layoutReady;
    public boolean reportPending;
    public final long startedAt = SystemClock.elapsedRealtime();
    public final Map<String, Object> metrics = new LinkedHashMap<>();

    public ActivityModule(BufferCallback next) {
        super("ActivityModule", next);
    }

    public static void trackActivity(ActivityModule module, Activity activity, String eventName, String timeKey, String runtimeMemoryKey, String systemMemoryKey) {
        Runtime runtime = Runtime.getRuntime();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        synchronized (module.metrics) {
            module.metrics.put(eventName, activity.getClass().getName());
            module.metrics.put(timeKey, SystemClock.elapsedRealtime() - module.startedAt);
            module.metrics.put(runtimeMemoryKey, runtime.totalMemory() - runtime.freeMemory());
            module.metrics.put(systemMemoryKey, memoryInfo.totalMem - memoryInfo.availMem);
        }
    }

    /** Reports the measures now, or after the first layout if it has not happened yet. */
    public final void report() {
        if (!this.layoutReady) {
            this.reportPending = true;
            return;
        }
        this.reportPending = false;
        final JSONObject values;
        synchronized (this.metrics) {
            values = new JSONObject(this.metrics);
        }
        processEvent(new TimedEvent(new BaseEvent() {
            @Override
            public JSONObject toJson() {
                return values;
            }
        }) {
            @Override
            public EventType getType() {
                return EventType.ACTIVITY_METRICS;
            }
        });
    }
}
