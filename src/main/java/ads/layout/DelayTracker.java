package ads.layout;

import java.util.HashMap;
import java.util.Map;

/** Back-off per ad id: each failure doubles the wait before the next try, from 30 s up to 1 h. */
public final class DelayTracker {
    private static final long FIRST_DELAY = 30_000L;
    private static final long MAX_DELAY = 3_600_000L;
    /** Ad id to {failure count, time of the last failure}. */
    public final Map<Object, long[]> entries = new HashMap<>();

    public synchronized long delayFor(Object key) {
        long[] entry = entries.get(key);
        if (entry == null) {
            return 0;
        }
        long delay = Math.min(MAX_DELAY, FIRST_DELAY << Math.min(entry[0] - 1, 20));
        return entry[1] + delay - System.currentTimeMillis();
    }

    public synchronized void recordFailure(Object key) {
        long[] entry = entries.get(key);
        entries.put(key, new long[]{entry == null ? 1 : entry[0] + 1, System.currentTimeMillis()});
    }
}
