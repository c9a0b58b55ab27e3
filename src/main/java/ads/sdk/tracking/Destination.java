package ads.sdk.tracking;

/** Where an opened link comes from. */
public final class Destination {
    public enum Kind {
        WEB_VIEW
    }
}
