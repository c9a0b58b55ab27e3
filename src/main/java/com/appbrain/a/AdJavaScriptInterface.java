package com.appbrain.a;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import app.mediation.AdRequest;

/** The JavaScript bridge "adApi" of the SDK's pages: the page reports clicks and asks to close. */
public final class c_2 {
    /** What the page's calls do. */
    public interface h_2 {
        /** An offer was clicked. */
        void a();

        /** The page asks to be closed. */
        void b();

        /** The page asks for the offerwall. */
        void c();
    }

    private final Activity activity;
    private final h_2 actions;
    private boolean tracking;

    public c_2(Activity activity, boolean tracking, h_2 actions, AdRequest adId) {
        this.activity = activity;
        this.tracking = tracking;
        this.actions = actions;
    }

    /** Clicks are no longer reported. */
    public void setNoTracking() {
        tracking = false;
    }

    /** The page's host paused. The bridge holds nothing that a pause must let go of. */
    public void a() {
    }

    @JavascriptInterface
    public void click() {
        if (tracking) {
            run(actions::a);
        }
    }

    @JavascriptInterface
    public void close() {
        run(actions::b);
    }

    @JavascriptInterface
    public void showOfferWall() {
        run(actions::c);
    }

    private void run(Runnable action) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                action.run();
            }
        });
    }
}
