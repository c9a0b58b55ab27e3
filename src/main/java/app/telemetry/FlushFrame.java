/*
 * Timed event of type FLUSH_FRAME. createFrame wraps a frame number and its contents in a
 * FlushPayload and returns the event built around it.
 */
package app.telemetry;

public final class FlushFrame extends TimedEvent {
    public FlushFrame(BaseEvent payload) {
        super(payload);
    }

    public static FlushFrame createFrame(int frameNumber, String frameContents) {
        return new FlushFrame(new FlushPayload(frameNumber, frameContents));
    }

    @Override
    public final EventType getType() {
        return EventType.FLUSH_FRAME;
    }
}
