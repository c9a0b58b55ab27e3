package app.ads.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/** Widens a text view from nothing to its full width. */
public final class WidthExpandAnimation extends Animation {
    public final ClickHelper clickHelper;
    public final TextView view;
    public final int width;

    public WidthExpandAnimation(ClickHelper clickHelper, TextView view, int width) {
        this.clickHelper = clickHelper;
        this.view = view;
        this.width = width;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        view.getLayoutParams().width = Math.max(1, ClickHelper.step(0, width, t));
        clickHelper.relayout(view);
    }
}
