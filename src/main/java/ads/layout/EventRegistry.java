/*
 * Maps integer ids to screen listeners so that lifecycle events, identified only by id, can be
 * delivered later. register hands out an id and dispatch looks it up. Within this class the
 * SparseArray is only read or written inside runnables posted through DeviceInfo.runOnUiThread.
 * Each entry's started and clicked flags turn repeated CREATED or AD_CLICKED events into a single
 * callback. CREATION_FAILED or DISMISSED removes the entry, so any later event for that id only
 * logs a warning.
 */
package ads.layout;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import ads.core.ScreenListener;
import app.util.DeviceInfo;
import common.util.ShapeFactory;

public class EventRegistry {

    /**
     * Keyed by ids from register. SparseArray has no locking of its own, which is why every access
     * here goes through the posted runnables.
     */
    public static final SparseArray<ListenerEntry> listeners = new SparseArray<ListenerEntry>();
    /**
     * Shared id counter. incrementAndGet yields 1 first, and only after wrapping past
     * Integer.MAX_VALUE could it produce -1, which register skips.
     */
    public static final AtomicInteger nextId = new AtomicInteger();

    // Returns -1 for a missing listener, otherwise an id other than -1
    public static int register(final ScreenListener listener) {
        if (listener == null) {
            return -1;
        }
        int value = -1;
        // -1 is reserved as the "no listener" id that dispatch ignores, so the loop draws again if
        // the counter ever lands on it.
        do {
            value = nextId.incrementAndGet();
        } while (value == -1);

        final int id = value;
        // The put is posted, so the id is returned to the caller before the entry is stored in the
        // map.
        DeviceInfo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listeners.put(id, new ListenerEntry(listener));
            }
        });
        return id;
    }

    public static void dispatch(final int id, final ScreenEvent event) {
        // Ids of -1 come from register being given a null listener, so there is nothing to notify.
        if (id == -1) {
            return;
        }
        DeviceInfo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null entry means the id was never stored or a terminal event already removed
                // it.
                final ListenerEntry entry = listeners.get(id);
                if (entry == null) {
                    ShapeFactory.logWarning("Event listener ID unknown: " + event + " id " + id);
                    return;
                }
                try {
                    switch (event) {
                        case CREATED:
                            // The started flag makes onStarted fire at most once per entry, and it
                            // also decides how CREATION_FAILED is reported.
                            if (!entry.started) {
                                entry.started = true;
                                entry.listener.onStarted();
                            }
                            break;
                        case CREATION_FAILED:
                            // A failure after start is reported as a close carrying the click
                            // flag; a failure before start becomes onFailed(ERROR). The finally
                            // block removes the entry even if the callback throws, and the throw
                            // then reaches the outer catch.
                            try {
                                if (entry.started) {
                                    entry.listener.onClosed(entry.clicked);
                                } else {
                                    entry.listener.onFailed(ScreenListener.Failure.ERROR);
                                }
                            } finally {
                                listeners.remove(id);
                            }
                            break;
                        case AD_CLICKED:
                            if (!entry.clicked) {
                                entry.clicked = true;
                                entry.listener.onClicked();
                            }
                            break;
                        case DISMISSED:
                            // Removal sits in finally so a throwing onClosed still frees the id.
                            try {
                                entry.listener.onClosed(entry.clicked);
                            } finally {
                                listeners.remove(id);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Events reported to the registered screen listeners.
     */
    public enum ScreenEvent {
        CREATED,
        CREATION_FAILED,
        DISMISSED,
        AD_CLICKED
    }

    /**
     * Per-id state. The flags are changed only inside dispatch's runnable and are never reset.
     */
    public static final class ListenerEntry {
        public final ScreenListener listener;
        public boolean started;
        public boolean clicked;
        public ListenerEntry(ScreenListener listener) {
            this.listener = listener;
        }
    }
}
