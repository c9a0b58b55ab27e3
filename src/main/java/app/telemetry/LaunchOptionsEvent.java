package app.telemetry;

public final class LaunchOptionsEvent extends TimedEvent {
    public LaunchOptionsEvent(LaunchOption payload) {
        super(payload);
    }

    @Override
    public final EventType getType() {
        return EventType.LAUNCH_OPTIONS;
    }
}
