package app.telemetry;

public final class StateEvent {
    public final LifecycleState state;

    public StateEvent(LifecycleState state) {
        this.state = state;
    }
}
