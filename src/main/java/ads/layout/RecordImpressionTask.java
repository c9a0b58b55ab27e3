/*
 * Submits a tracking Batch carrying one Event through EventTracker, then schedules a retry on the
 * owner after the given delay. Limited events are first charged against the owner's per-name
 * counts.
 */
package ads.layout;

import d.b.a0.s;
import ads.sdk.tracking.Batch;
import ads.sdk.tracking.Event;

public final class RecordImpressionTask implements Runnable {
    public final EventTracker owner;
    public final Event event;
    public final long delayMillis;

    public RecordImpressionTask(EventTracker owner, Event event, long delayMillis) {
        this.owner = owner;
        this.event = event;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Limited events use up a per-name count; with none left the event is dropped.
        if (this.event.isLimited()) {
            Integer count = (Integer) this.owner.counts.get(this.event.name);
            // A name missing from counts is sent without any charge. A count of 2 lets two more
            // sends through, and the third is dropped with no retry scheduled.
            if (count != null) {
                if (count > 0) {
                    this.owner.counts.put(this.event.name, count - 1);
                } else {
                    return;
                }
            }
        }

        s.a builder = EventTracker.newBatchBuilder();
        builder.copyOnWrite();
        Batch.setEvent((Batch) builder.instance, this.event);
        EventTracker.submit((Batch) builder.build());
        this.owner.scheduleRetry(this.delayMillis);
    }
}
