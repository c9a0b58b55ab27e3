package ads.core;

/** What one shown screen reports, by its registered id. */
public interface ScreenListener {
    enum Failure { ERROR }

    void onStarted();

    void onFailed(Failure failure);

    void onClicked();

    void onClosed(boolean clicked);
}
