/*
 * Timed event that wraps a payload and tags it with the CCPA_DELETION type.
 */
package app.telemetry;

public final class CcpaDeletionEvent extends TimedEvent {
    public CcpaDeletionEvent(BaseEvent payload) {
        super(payload);
    }

    @Override
    public final EventType getType() {
        return EventType.CCPA_DELETION;
    }
}
