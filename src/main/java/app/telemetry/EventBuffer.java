package app.telemetry;

import java.util.ArrayList;
import java.util.List;

/** The end of the event chain: it keeps the events (there is no server to send them to). */
public final class EventBuffer implements BufferCallback {
    public final List<Event> events = new ArrayList<>();

    @Override
    public final void addEvent(Event event) {
        synchronized (this.events) {
            this.events.add(event);
        }
    }
}
