package app.telemetry;

public interface Event {
    String toJsonString();

    long getTimestamp();

    long getElapsedRealtime();

    byte getFlags();

    BaseEvent getPayload();

    boolean isValid();

    EventType getType();
}
