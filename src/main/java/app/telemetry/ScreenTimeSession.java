/*
 * Holds one screen-time measurement for an activity and event name. It keeps a start time from
 * System.nanoTime, a parameter map, a started flag, and paused and accumulated nanosecond counters
 * that begin at zero.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;

public final class ScreenTimeSession {
    public final String tag = "Flurry.ScreenTime";
    public final String activityName;
    public final String eventName;
    public final long startNanos;
    public final Map<String, String> params;
    public boolean started;
    public long pausedNanos;
    public long accumulatedNanos;

    public ScreenTimeSession(String activityName, String eventName) {
        this.activityName = activityName;
        this.eventName = eventName;
        this.startNanos = System.nanoTime();
        this.params = new HashMap();
        this.started = false;
        this.accumulatedNanos = 0;
        this.pausedNanos = 0;
    }
}
