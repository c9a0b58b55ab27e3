package app.telemetry;

public final class LazyHolder {
    public static LazyHolder instance;

    public LazyHolder() {
    }

    public static synchronized LazyHolder getInstance() {
        LazyHolder lazyHolder;
        synchronized (LazyHolder.class) {
            if (instance == null) {
                instance = new LazyHolder();
            }
            lazyHolder = instance;
        }
        return lazyHolder;
    }
}
