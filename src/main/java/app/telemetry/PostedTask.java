package app.telemetry;

/** A task that a module or provider posts: it runs later, in order, on the main thread. */
public abstract class PostedTask implements Runnable {
}
