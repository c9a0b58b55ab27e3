package app.telemetry;

/** Closes the current frame of events: a flush puts a numbered frame mark into the chain. */
public final class Diagnostics {
    public static int frames;

    public static synchronized void flush() {
        frames++;
        EventBus.getInstance().post(FlushFrame.createFrame(frames, "Diagnostics"));
    }
}
