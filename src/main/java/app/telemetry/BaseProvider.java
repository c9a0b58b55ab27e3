package app.telemetry;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A source of events of one kind that tells each of its listeners. */
public class BaseProvider<T> {
    public final String name;
    public final Set<Listener<T>> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseProvider(String name) {
        this.name = name;
    }

    public void addListener(Listener<T> listener) {
        this.listeners.add(listener);
    }

    public final void post(PostedTask task) {
        this.handler.post(task);
    }

    public final void notifyListeners(T event) {
        for (Listener<T> listener : this.listeners) {
            listener.onEvent(event);
        }
    }
}
