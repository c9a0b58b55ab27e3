package ads.layout;

/** Counts named events for the SDK's server; the logger in use is the EventTracker. */
public abstract class AnalyticsLogger {
    public static AnalyticsLogger getInstance() {
        return EventTracker.INSTANCE;
    }

    public abstract void logEvent(String name, int count);
}
