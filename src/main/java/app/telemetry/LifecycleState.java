package app.telemetry;

public enum LifecycleState {
    FOREGROUND,
    BACKGROUND
}
