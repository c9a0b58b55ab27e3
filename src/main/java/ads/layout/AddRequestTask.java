/*
 * Builds a tracking Batch that holds one Entry, named by the given key and carrying the given
 * count. It submits the batch through EventTracker and then asks the owning tracker to schedule a
 * retry after a fixed timeout.
 */
package ads.layout;

import d.b.a0.i_2;
import d.b.a0.s;
import d.b.a0.u;
import ads.sdk.tracking.Batch;
import ads.sdk.tracking.Entry;

public final class AddRequestTask implements Runnable {
    public final EventTracker owner;
    public final String key;
    public final int count;
    public final long timeoutMillis;

    public AddRequestTask(EventTracker owner, String key, int count) {
        this.owner = owner;
        this.key = key;
        this.count = count;
        // Fixed at 10000 ms (10 seconds) for every task, and passed to owner.scheduleRetry after
        // submission.
        this.timeoutMillis = 10000L;
    }

    @Override
    public void run() {
        s.a entryBuilder = Entry.DEFAULT_INSTANCE.createBuilder();
        entryBuilder.copyOnWrite();
        Entry.setName((Entry) entryBuilder.instance, key);
        entryBuilder.copyOnWrite();
        Entry entry = (Entry) entryBuilder.instance;
        entry.bitField0 |= 2;
        entry.count = count;
        final s.a batch = EventTracker.newBatchBuilder();
        batch.copyOnWrite();
        Batch message = (Batch) batch.instance;
        u.d_2 entries = message.entries;
        // Copy the entry list before adding if it is no longer mutable.
        if (!((i_2) entries).b) {
            message.entries = s.mutableCopy(entries);
        }
        message.entries.add((Entry) entryBuilder.build());
        EventTracker.submit((Batch) batch.build());
        // The retry is scheduled right after submit returns, with no check of how submission went.
        owner.scheduleRetry(timeoutMillis);
    }
}
