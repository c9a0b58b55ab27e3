package ads.sdk;

/** What an app hears of one interstitial; the builder's listener. */
public interface ScreenListener {
    enum Error { NO_FILL, ERROR }

    void onAdLoaded();

    void onAdFailedToLoad(Error error);

    void onAdPresented();

    void onAdClicked();

    void onAdDismissed(boolean clicked);
}
