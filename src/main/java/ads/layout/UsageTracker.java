/*
 * Accumulates active time for the session and in a running total kept in the SDK preferences. It
 * logs an analytics event once when the total first crosses 5 minutes, and again at 1 hour. onTick
 * adds the time since the previous tick to both counters and writes the total on the serial
 * background executor.
 */
package ads.layout;

import app.util.App;
import app.util.BackgroundTask;
import app.util.FilePrefsEditor;
import app.util.TaskQueue;

import java.util.HashSet;
import java.util.Set;

public final class UsageTracker {
  private static final int IDLE_TIMEOUT = 1800000; // 30 minutes

  public final Set<Object> activeSet = new HashSet<Object>();
  public final TaskQueue taskQueue = new TaskQueue();
  public volatile long totalActiveTime = -1;
  public volatile boolean dirty;
  public long activeTime;
  public long lastTick = -1;
  public long sessionTime;
  public long lastActivity = -1;

  /**
   * Fires only on the tick that moves the value across the threshold: old 290000, new 310000 and
   * threshold 300000 logs once, and later ticks whose old value is already above the threshold log
   * nothing.
   */
  public static void logIfCrossed(long oldVal, long newVal, long threshold, String event) {
    if (oldVal < threshold && newVal >= threshold) {
      AnalyticsLogger analyticsLogger;
      if (FeatureGate.INSTANCE.isEnabled()) {
        analyticsLogger = AnalyticsLogger.getInstance();
      } else {
        analyticsLogger = new NoOpAnalyticsLogger();
      }
      analyticsLogger.logEvent(event, 1);
    }
  }

  public void onTick(final long now) {
    long delta = now - lastTick;
    activeTime += delta;
    // A negative total means the total hasn't been read yet, so the stored value, 0 if absent, is
    // loaded on the first tick.
    if (totalActiveTime < 0) {
      totalActiveTime = SyncState
              .getSdkPrefs().getLong("sest_totta", 0L);
    }
    long oldVal = totalActiveTime;
    totalActiveTime += delta;
    logIfCrossed(oldVal, totalActiveTime, 5 * 60 * 1000, "active_5m");
    logIfCrossed(oldVal, totalActiveTime, 60 * 60 * 1000, "active_1h");
    BackgroundTask.serialExecutor.execute(new Runnable() {
      @Override
      public void run() {
        FilePrefsEditor sdkPrefsEditor = SyncState.getSdkPrefs().edit();
        sdkPrefsEditor.putLong("sest_totta", totalActiveTime);
        App.applyEditor(sdkPrefsEditor);
      }
    });
    lastTick = now;
  }

  public boolean isIdle(long now) {
    // -1 means no activity was recorded, which never counts as idle; otherwise idle means more
    // than 30 minutes have passed since the last activity.
    return lastActivity != -1 && lastActivity < now - IDLE_TIMEOUT;
  }

  public boolean hasActive() {
    return !activeSet.isEmpty();
  }
}
