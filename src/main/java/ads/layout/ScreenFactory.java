package ads.layout;

import ads.proto.AdSource;
import ads.sdk.ScreenListener;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import app.mediation.events.InterstitialManager;
import app.util.BackgroundHelper;
import app.util.DeviceInfo;
import common.util.ShapeFactory;

/** The SDK's screens and the checks around them. */
public final class ScreenFactory {
    /** Whether the class is there to be loaded. */
    public static boolean isAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Ads may be shown unless the app runs as an instant app. */
    public static boolean isAllowed() {
        return !BackgroundHelper.getInstance().isInstantApp(ShapeFactory.getAppContext());
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) ShapeFactory.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The screen a host shows: the offerwall. */
    public static AdScreen createScreen(AdScreen.ScreenHost host) {
        return new OfferwallView(host);
    }

    public static Context createContext(Activity activity) {
        return activity;
    }

    /** The view centred in a frame that fills its parent. */
    public static View wrapView(View view, View overlay) {
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.addView(view, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        if (overlay != null) {
            frame.addView(overlay, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        return frame;
    }

    public static View wrapWithOverlay(View view, View overlay) {
        return wrapView(view, overlay);
    }

    /** A dialog that fills the screen over a dimmed background. */
    public static void applyStyle(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
        dialog.getWindow().setLayout(-1, -1);
    }

    /**
     * Shows the interstitial: through the mediated ad when one was loaded, else the SDK's own
     * screen, whose events reach the listener.
     */
    public static void showInterstitial(Activity activity, boolean hasTiming, BaseRequest request,
                                        final ScreenListener listener, InterstitialManager mediatedAd,
                                        double scale, ads.sdk.tracking.AdRequest origin) {
        if (mediatedAd != null) {
            if (!mediatedAd.show()) {
                listener.onAdFailedToLoad(ScreenListener.Error.ERROR);
            }
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("intlop", new InterstitialOptions(request.adRequest, request.extraParams));
        args.putInt("src", AdSource.DIRECT.number);
        showScreen(activity, args, new ads.core.ScreenListener() {
            @Override
            public void onStarted() {
                listener.onAdPresented();
            }

            @Override
            public void onFailed(Failure failure) {
                listener.onAdFailedToLoad(ScreenListener.Error.ERROR);
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onClosed(boolean clicked) {
                listener.onAdDismissed(clicked);
            }
        });
    }

    /** Shows a screen in a dialog over the activity, or in its own activity when no dialog can be. */
    public static void showScreen(Activity activity, Bundle args, ads.core.ScreenListener listener) {
        args.putInt("aid", EventRegistry.register(listener));
        if (activity == null || DeviceInfo.isActivityGone(activity)) {
            com.appbrain.AppBrainActivity.start(activity, args);
            return;
        }
        AdDialogFragment fragment = new AdDialogFragment();
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, "appbrain_screen").commitAllowingStateLoss();
    }
}
