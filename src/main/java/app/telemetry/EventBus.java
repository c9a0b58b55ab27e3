package app.telemetry;

/** Takes the events that listeners make and hands them to the first module of the agent's chain. */
public final class EventBus {
    public static EventBus instance;
    public BufferCallback module;

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public final void post(Event event) {
        BufferCallback module = this.module;
        if (module != null) {
            module.addEvent(event);
        }
    }
}
