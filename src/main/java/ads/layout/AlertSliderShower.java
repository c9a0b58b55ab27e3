/*
 * Builds a slider banner for an alert and pins it to the bottom of the activity's content frame
 * when run, with at most one slider shown at a time. run stops early if the activity is finishing,
 * the content frame can't be found, or a slider is already there. Otherwise it picks colors from
 * the alert's theme and puts the text beside a square close button. Click handling comes from
 * AlertSliderManager, and the view is registered weakly in AlertSliderManager.shownSliders. The
 * slider can also slide in from below.
 */
package ads.layout;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.tracking.AlertInfo;
import app.util.BackgroundHelper;
import app.util.DensityUtil;
import app.util.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AlertSliderShower implements Runnable {
  public final Activity activity;
  public final AlertInfo alert;
  public final boolean animate;

  @Override
  public final void run() {
    if (activity.isFinishing()) {
      return;
    }
    Activity activity = this.activity;
    AlertInfo alert = this.alert;
    boolean animate = this.animate;
    FrameLayout contentView = DeviceInfo.findContentFrame(activity);
    if (contentView == null) {
      return;
    }
    // The tag set on the layout further down marks a shown slider, so finding it on any child of
    // the frame means one is already visible and a second one is not stacked.
    boolean alreadyShown = false;
    for (int i = 0; i < contentView.getChildCount(); i++) {
      Object tag = contentView.getChildAt(i).getTag();
      if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
        alreadyShown = true;
        break;
      }
    }
    if (alreadyShown) {
      return;
    }

    int bgColor = 0;
    int borderColor = 0;
    int textColor = 0;
    // Theme 0 gives translucent dark colors with white text, and theme 1 gives translucent light
    // colors with black text; any other value leaves all three colors at 0, which is fully
    // transparent.
    switch (alert.theme) {
      case 0: // dark
        bgColor = 0xcc000000;
        borderColor = 0xcc444444;
        textColor = 0xffffffff;
        break;
      case 1: // light
        bgColor = 0xccffffff;
        borderColor = 0xccbbbbbb;
        textColor = 0xff000000;
        break;
      default:
        break;
    }

    // The 50 dp height serves as the slider's minimum height and as the close button's width, so
    // the button is square at the minimum height.
    int height = DensityUtil.dpToPx(50);
    TextView textView = new TextView(activity);
    int padding = DensityUtil.dpToPx(16);
    int smallPadding = DensityUtil.dpToPx(4);
    textView.setPadding(padding, smallPadding, padding, smallPadding);
    textView.setText(alert.text);
    textView.setTextColor(textColor);

    TextView closeButton = new TextView(activity);
    closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
    closeButton.setTextColor(textColor);
    BackgroundHelper.getInstance().setBackground(closeButton,
        AlertSliderManager.createBackground(Color.TRANSPARENT, borderColor));
    closeButton.setGravity(Gravity.CENTER);
    closeButton.setText("\u00d7");
    closeButton.setOnClickListener(new AlertSliderManager.CloseClickListener(alert));
    LinearLayout layout = new LinearLayout(activity);
    layout.setTag("appbrain.internal.AppAlertSliderManager");
    layout.setOrientation(LinearLayout.HORIZONTAL);
    BackgroundHelper.getInstance().setBackground(layout,
        AlertSliderManager.createBackground(bgColor, borderColor));
    layout.setBaselineAligned(false);
    layout.setGravity(Gravity.CENTER_VERTICAL);
    layout.setMinimumHeight(height);

    // Zero width with weight 1 lets the text take all the width that the fixed-width close button
    // leaves.
    layout.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
        1));
    layout.addView(closeButton, new LinearLayout.LayoutParams(height,
        ViewGroup.LayoutParams.MATCH_PARENT));
    if (alert.isClickable()) {
      layout.setOnClickListener(new AlertSliderManager.AlertClickListener(alert, activity));
    }

    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the gravity pins the slider to
    // the frame's bottom.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
    layoutParams.gravity = Gravity.BOTTOM;
    contentView.addView(layout, layoutParams);
    if (AlertSliderManager.shownSliders == null) {
      AlertSliderManager.shownSliders = new ArrayList<>();
    }
    // Weak references let the list track shown sliders without keeping a removed view, or the
    // activity it holds, alive.
    AlertSliderManager.shownSliders.add(new WeakReference<>(layout));
    if (animate) {
      // The animation starts one full own height below and ends at the resting place, so the
      // slider rises into view over 200 ms.
      TranslateAnimation anim =
          new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation
              .RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
              TranslateAnimation.RELATIVE_TO_SELF, 0);
      anim.setDuration(200);
      anim.setAnimationListener(new AlertSliderManager.SlideAnimationListener());
      layout.startAnimation(anim);
    }
  }

  public AlertSliderShower(Activity activity, AlertInfo alert, boolean animate) {
    this.activity = activity;
    this.alert = alert;
    this.animate = animate;
  }
}
