package app.telemetry;

public final class FlushFrame extends TimedEvent {
    public FlushFrame(BaseEvent payload) {
        super(payload);
    }

    public static FlushFrame createFrame(int frameNumber, String frameContents) {
        FlushPayload flushPayload = new FlushPayload(frameNumber, frameContents);
        return new FlushFrame(flushPayload);
    }

    @Override
    public final EventType getType() {
        return EventType.FLUSH_FRAME;
    }
}
