package ads.layout;

/** The logger while the SDK is off: it drops every event. */
public final class NoOpAnalyticsLogger extends AnalyticsLogger {
    @Override
    public void logEvent(String name, int count) {
    }
}
