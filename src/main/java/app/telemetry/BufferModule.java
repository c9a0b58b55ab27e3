package app.telemetry;

public final class BufferModule extends BaseModule implements BufferCallback {
    public BufferModule(BufferCallback myBufferCallback) {
        super("BufferModule", myBufferCallback);
    }

    @Override
    public final void addEvent(final Event event) {
        post(new PostedTask() {
            @Override
            public final void run() {
                BufferModule.this.processEvent(event);
            }
        });
    }
}
