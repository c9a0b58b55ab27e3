package com.appbrain.a;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import app.mediation.AdRequest;

/** The JavaScript bridge "adApi" of the SDK's pages: the page reports clicks and asks to close. */
public final class AdJavaScriptInterface {
    /** What the page's calls do. */
    public interface Actions {
        /** An offer was clicked. */
        void onClick();

        /** The page asks to be closed. */
        void onClose();

        /** The page asks for the offerwall. */
        void onShowOfferWall();
    }

    private final Activity activity;
    private final Actions actions;
    private boolean tracking;

    public AdJavaScriptInterface(Activity activity, boolean tracking, Actions actions, AdRequest adId) {
        this.activity = activity;
        this.tracking = tracking;
        this.actions = actions;
    }

    /** Clicks are no longer reported. */
    public void setNoTracking() {
        tracking = false;
    }

    /** The page's host paused. The bridge holds nothing that a pause must let go of. */
    public void onPause() {
    }

    @JavascriptInterface
    public void click() {
        if (tracking) {
            run(actions::onClick);
        }
    }

    @JavascriptInterface
    public void close() {
        run(actions::onClose);
    }

    @JavascriptInterface
    public void showOfferWall() {
        run(actions::onShowOfferWall);
    }

    private void run(Runnable action) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                action.run();
            }
        });
    }
}
