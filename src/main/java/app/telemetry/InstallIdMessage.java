package app.telemetry;

public final class InstallIdMessage extends TimedEvent {
    public InstallIdMessage(InstallIdPayload payload) {
        super(payload);
    }

    @Override
    public final EventType getType() {
        return EventType.INSTALL_ID;
    }
}
