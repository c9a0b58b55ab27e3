package app.telemetry;

public interface Listener<T> {
    void onEvent(T event);
}
