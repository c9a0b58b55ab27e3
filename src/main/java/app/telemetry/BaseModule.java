package app.telemetry;

import android.os.Handler;
import android.os.Looper;

/** One stage of the event chain: it hands each event it processes on to the next stage. */
public class BaseModule {
    public final String name;
    public final BufferCallback next;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseModule(String name, BufferCallback next) {
        this.name = name;
        this.next = next;
    }

    public final void post(PostedTask task) {
        this.handler.post(task);
    }

    public void processEvent(Event event) {
        if (this.next != null) {
            this.next.addEvent(event);
        }
    }
}
