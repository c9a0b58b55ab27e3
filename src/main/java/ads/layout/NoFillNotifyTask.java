/*
 * Reports a NO_FILL load failure to the controller's listener. markPreloaded posts this task only
 * when that listener is non-null.
 */
package ads.layout;

import ads.sdk.ScreenListener;

public final class NoFillNotifyTask implements Runnable {
    public final InterstitialController controller;

    public NoFillNotifyTask(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.listener.onAdFailedToLoad(ScreenListener.Error.NO_FILL);
    }
}
