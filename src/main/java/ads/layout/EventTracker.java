package ads.layout;

import ads.sdk.tracking.Batch;
import app.util.BackgroundTask;
import app.util.DeviceInfo;
import d.b.signature.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the SDK's events and counters to its server ("ev" on ContentDispatcher's server). A batch
 * waits until the next scheduled send; one that fails waits for the retry after it.
 */
public final class EventTracker extends AnalyticsLogger {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final List<Batch> pending = new ArrayList<>();
    /** What is left of each limited event name's count. */
    public final Map<String, Integer> counts = new HashMap<>();
    public boolean sendScheduled;

    public static d.b.a0.s.a newBatchBuilder() {
        return Batch.DEFAULT_INSTANCE.createBuilder();
    }

    public static void submit(Batch batch) {
        synchronized (pending) {
            pending.add(batch);
        }
    }

    @Override
    public void logEvent(String name, int count) {
        BackgroundTask.serialExecutor.execute(new AddRequestTask(this, name, count));
    }

    /** Sends the waiting batches after the delay, unless a send is already scheduled. */
    public synchronized void scheduleRetry(final long delayMillis) {
        if (sendScheduled) {
            return;
        }
        sendScheduled = true;
        DeviceInfo.mainHandler.postDelayed(() -> BackgroundTask.threadPool.execute(() -> send(delayMillis)), delayMillis);
    }

    /** Sends the waiting batches now; on a failure the rest is sent again after retryMillis. */
    public void send(long retryMillis) {
        synchronized (this) {
            sendScheduled = false;
        }
        List<Batch> batches;
        synchronized (pending) {
            batches = new ArrayList<>(pending);
            pending.clear();
        }
        for (int i = 0; i < batches.size(); i++) {
            try {
                client().request(batches.get(i), "ev");
            } catch (IOException | ApiException e) {
                synchronized (pending) {
                    pending.addAll(0, batches.subList(i, batches.size()));
                }
                scheduleRetry(retryMillis);
                return;
            }
        }
    }

    public static synchronized ContentDispatcher client() {
        if (ContentDispatcher.instance == null) {
            ContentDispatcher.instance = new ContentDispatcher();
        }
        return ContentDispatcher.instance;
    }
}
