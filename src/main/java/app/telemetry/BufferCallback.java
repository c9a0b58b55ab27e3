package app.telemetry;

public interface BufferCallback {
    void addEvent(Event event);
}
