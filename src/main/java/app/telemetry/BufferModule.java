/*
 * Accepts events and defers their handling: addEvent queues a task through the base module's post,
 * and that task later passes the event to processEvent.
 */
package app.telemetry;

public final class BufferModule extends BaseModule implements BufferCallback {
    public BufferModule(BufferCallback next) {
        super("BufferModule", next);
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
