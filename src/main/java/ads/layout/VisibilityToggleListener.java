/*
 * Animates a text view's width open or closed on each click: a GONE view expands to its natural
 * width, and any other view collapses from it. A click while the view's previous animation is
 * still running does nothing.
 */
package ads.layout;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ads.anim.ClickHelper;
import app.ads.anim.WidthCollapseAnimation;
import app.ads.anim.WidthExpandAnimation;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final TextView targetView;
    public final ClickHelper clickHelper;

    public VisibilityToggleListener(TextView targetView, ClickHelper clickHelper) {
        this.targetView = targetView;
        this.clickHelper = clickHelper;
    }

    @Override
    public final void onClick(View view) {
        if (targetView.getVisibility() == View.GONE) {
            // Expand from a width of 1 up to the measured width, unless an animation is still running.
            if (targetView.getAnimation() == null || targetView.getAnimation().hasEnded()) {
                // measure(0, 0) passes unspecified specs, so the measured width is the text's
                // natural width and is not limited by the parent.
                targetView.measure(0, 0);
                int measuredWidth = targetView.getMeasuredWidth();
                Animation animation = new WidthExpandAnimation(clickHelper, targetView, measuredWidth);
                // The view becomes visible at width 1 before the animation starts, so its first
                // frame does not appear at full width.
                targetView.setVisibility(View.VISIBLE);
                targetView.getLayoutParams().width = 1;
                targetView.requestLayout();
                animation.setDuration(200);
                targetView.startAnimation(animation);
            }
            return;
        }
        // Collapse from the measured width, unless an animation is still running.
        if (targetView.getAnimation() == null || targetView.getAnimation().hasEnded()) {
            // The start width is measured again here instead of being read from the current layout
            // width.
            targetView.measure(0, 0);
            int measuredWidth = targetView.getMeasuredWidth();
            Animation animation = new WidthCollapseAnimation(clickHelper, targetView, measuredWidth);
            // A view that is INVISIBLE rather than GONE is made visible for the collapse.
            targetView.setVisibility(View.VISIBLE);
            animation.setDuration(200);
            targetView.startAnimation(animation);
        }
    }
}
