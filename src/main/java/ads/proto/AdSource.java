package ads.proto;

/** Why the offerwall is shown, as its request tells the server. */
public enum AdSource {
    UNKNOWN_SOURCE(0),
    DIRECT(1),
    SKIPPED_INTERSTITIAL(2),
    USER_COMEBACK_INTERSTITIAL_EVENT(3),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(4),
    NO_PLAY_STORE(5);

    public final int number;

    AdSource(int number) {
        this.number = number;
    }

    public static AdSource forNumber(int number) {
        for (AdSource source : values()) {
            if (source.number == number) {
                return source;
            }
        }
        return UNKNOWN_SOURCE;
    }
}
