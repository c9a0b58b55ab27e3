package ads.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import ads.core.BorderStyle;
import app.util.BackgroundHelper;
import app.util.DensityUtil;
import app.util.DeviceInfo;
import common.util.ShapeFactory;

/**
 * AppScreen is the screen implementation instantiated in the client app.
 */
public abstract class AdScreen {

    /*
     *  Look -
     *  ------
     *
     *  >>
     *  Wraps a view into a common frame.
     */

    public static View decorate(View view) {
        int dp = DensityUtil.dpToPx(288.0f);
        view.setMinimumWidth(dp);

        FrameLayout outerFrame = null;
        BorderStyle border = StyleConfig.getInstance().borderStyle;
        if (border != null && border != BorderStyle.NONE) {
            int color = StyleConfig.getInstance().borderColor;
            int width = DensityUtil.dpToPx(border.width);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.setMargins(width, width, width, width);

            // Border drawn around the wrapped view
            GradientDrawable backdrop = new GradientDrawable();
            backdrop.setStroke(width, color);
            backdrop.setCornerRadius(width / 4.0f);

            final Context ctx = view.getContext();

            outerFrame = new FrameLayout(ctx);
            BackgroundHelper.getInstance().setBackground(outerFrame, backdrop);
            outerFrame.addView(view, params);
        }

        if (outerFrame != null) {
            view = outerFrame;
        } else {
            Drawable bg = view.getBackground();
            if (bg instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) bg;
                if (layers.getNumberOfLayers() > 0) {
                    bg = layers.getDrawable(0);
                }
            }
            if (bg instanceof ColorDrawable) {
                int color = ((ColorDrawable) bg).getColor();
                GradientDrawable backdrop = new GradientDrawable();
                backdrop.setColor(color);
                BackgroundHelper.getInstance().setBackground(view, backdrop);
                bg = backdrop;
            }
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setCornerRadius(DensityUtil.dpToPx(2.0f));
            }
        }

        float marginDp = 8.0f;
        Context context = view.getContext();
        if (DeviceInfo.isLargeScreen(context)) {
            marginDp = 32.0f;
        } else if (context.getResources().getConfiguration().smallestScreenWidthDp >= 360) {
            marginDp = 16.0f;
        }
        int margin = DensityUtil.dpToPx(marginDp);

        // A little separation from the border
        View container = ScreenFactory.wrapView(view, null);
        container.setPadding(margin, margin, margin, margin);
        return container;
    }

    /*
     *  Internals -
     *  -----------
     *
     *  >>
     *  Interface enforced between the screen implementation and its client.
     */

    public interface ScreenHost {

        Bundle getArguments();

        boolean isFinishing();

        void close();

        boolean isVisible();

        Activity getActivity();

        @SuppressWarnings("BooleanMethodIsAlwaysInverted")
        boolean isRestoring();

        boolean isActivity();

    }

    public static final class ScreenHolder {
        public AdScreen screen;
        public ScreenHost host;
        public long startTime;

        public final View createView(ScreenHost host, Bundle savedInstanceState) {
            this.host = host;
            if (!FeatureGate.INSTANCE.isEnabled()) {
                return createFailureView();
            }

            if (host.isRestoring()) {
                screen = null;
                return new View(this.host.getActivity());
            }

            screen = ScreenFactory.createScreen(host);

            View result = null;
            if (screen == null) {
                return createFailureView();
            } else {
                try {
                    result = screen.createView(host.getArguments(), savedInstanceState);
                } catch (Exception t) {
                    ShapeFactory.logException("Creating PromoScreen", t);
                }
            }
            if (result == null) {
                return createFailureView();
            }

            if (savedInstanceState == null) {
                startTime = SystemClock.elapsedRealtime();
                EventRegistry.dispatch(getArgumentId(host), EventRegistry.ScreenEvent.CREATED);
            } else {
                startTime = savedInstanceState.getLong("StartTime");
            }

            return result;
        }

        public final boolean isReady() {
            if (screen != null) {
                if (screen.isDone()) {
                    return true;
                }
                if (screen.isPending()) {
                    long now = SystemClock.elapsedRealtime();
                    long timeout = startTime + SyncState.getInt("bbt", 3000);
                    return now < timeout;
                }
            }
            return false;
        }

        public final void resume() {
            if (screen == null) {
                if (FeatureGate.INSTANCE.isEnabled()) {
                    ShapeFactory.logWarning("Resume PromoScreen without screen set while SDK enabled");
                }
                host.close();
                return;
            }
            screen.getScreenName();
            screen.onResume();
        }

        public final View createFailureView() {
            EventRegistry.dispatch(getArgumentId(host), EventRegistry.ScreenEvent.CREATION_FAILED);
            screen = null;
            return new View(host.getActivity());
        }
    }

    /*
     *  Lifecycle -
     *  -----------
     *
     *  >>
     *  Lifecycle methods the implementation may overwrite.
     */
    @SuppressWarnings("unused")
    public void onResume() { }

    @SuppressWarnings("unused")
    public void onPause() { }

    public void onDestroy() { }

    /*
     *  Configuration -
     *  ---------------
     *
     *  >>
     *  Configuration methods the implementation must overwrite.
     */

    public abstract String getScreenName();

    public abstract View createView(Bundle args, Bundle savedInstanceState);

    public View createFooter() {
        return null;
    }

    public final ScreenHost host;
    public boolean dismissed;
    public final Context context;

    public AdScreen(ScreenHost host) {
        this.host = host;
        context = ScreenFactory.createContext(host.getActivity());
        getScreenName();
    }

    public void restoreState(Bundle savedInstanceState) { }

    @SuppressWarnings({"SameReturnValue", "unused"})
    public boolean isDone() {
        return false;
    }

    public boolean isPending() {
        return false;
    }
    /*
     *  Events -
     *  ----------
     *
     *  >>
     *  Helper methods for event handling.
     */

    /**
     * Reports the dismissal once, when the host is finishing.
     */

    public static void dismiss(AdScreen screen) {
        if (!screen.dismissed && screen.isHostFinishing()) {
            screen.dismissed = true;
            EventRegistry.dispatch(getArgumentId(screen.host), EventRegistry.ScreenEvent.DISMISSED);
        }
    }

    public final int getScreenId() {
        return getArgumentId(host);
    }

    public static int getArgumentId(ScreenHost host) {
        return host.getArguments().getInt("aid", -1);
    }

    public final Activity getHostActivity() {
        return host.getActivity();
    }

    public void dismissIfIdle() {
        if (!host.isFinishing()) {
            host.close();
        }
    }

    public final boolean isHostFinishing() {
        return host.isFinishing();
    }

    public final boolean isHostVisible() {
        return host.isVisible();
    }
}
