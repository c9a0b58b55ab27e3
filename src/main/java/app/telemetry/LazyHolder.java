/*
 * Singleton with no state, created on the first getInstance call; the synchronized getter makes
 * concurrent first calls share one instance.
 */
package app.telemetry;

public final class LazyHolder {
    public static LazyHolder instance;

    public LazyHolder() {
    }

    public static synchronized LazyHolder getInstance() {
        if (instance == null) {
            instance = new LazyHolder();
        }
        return instance;
    }
}
