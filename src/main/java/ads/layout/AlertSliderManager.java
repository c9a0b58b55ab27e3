package ads.layout;

import ad.tracking.AlertInfo;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import app.util.App;
import app.util.DensityUtil;
import common.util.ShapeFactory;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * App alerts: the server's alert (remote setting "alert", a base64 AlertInfo) shows as a bar at
 * the bottom of each resumed activity until its "×" closes it; a clickable one opens its page in
 * the HTML ad dialog.
 */
public final class AlertSliderManager {
    public static List<WeakReference<View>> shownSliders;
    private static int slidIn = -1;

    public static void showAlert(Activity activity) {
        String encoded = SyncState.getString("alert", null);
        if (encoded == null) {
            return;
        }
        AlertInfo alert;
        try {
            alert = (AlertInfo) d.b.a0.s.i(AlertInfo.DEFAULT_INSTANCE, Base64.decode(encoded, Base64.DEFAULT));
        } catch (Exception e) {
            ShapeFactory.logException("Bad alert", e);
            return;
        }
        if (App.INSTANCE.getSdkPrefs().getInt("alert_closed", -1) != alert.id) {
            // It slides in where it first shows, and stands in the activities after.
            new AlertSliderShower(activity, alert, slidIn != alert.id).run();
            slidIn = alert.id;
        }
    }

    public static Drawable createBackground(int color, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(Math.max(1, DensityUtil.dpToPx(1)), borderColor);
        return drawable;
    }

    /** Closes the alert's bars, and the alert for good. */
    public static final class CloseClickListener implements View.OnClickListener {
        private final AlertInfo alert;

        public CloseClickListener(AlertInfo alert) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            App.INSTANCE.getSdkPrefs().edit().putInt("alert_closed", alert.id).apply();
            for (WeakReference<View> slider : shownSliders) {
                View bar = slider.get();
                if (bar != null && bar.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
            }
            shownSliders.clear();
        }
    }

    /** Opens the alert's page in the HTML ad dialog over the activity. */
    public static final class AlertClickListener implements View.OnClickListener {
        private final AlertInfo alert;
        private final Activity activity;

        public AlertClickListener(AlertInfo alert, Activity activity) {
            this.alert = alert;
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            new DialogHolder(null).show(activity, alert.url);
        }
    }

    public static final class SlideAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
