package app.telemetry;

public enum EventType {
    CCPA_DELETION,
    FLUSH_FRAME,
    INSTALL_ID,
    LAUNCH_OPTIONS,
    ACTIVITY_METRICS
}
