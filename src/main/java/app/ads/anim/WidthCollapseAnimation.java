package app.ads.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/** Narrows a text view from its full width to nothing; it is gone at the end. */
public final class WidthCollapseAnimation extends Animation {
    public final ClickHelper clickHelper;
    public final TextView view;
    public final int width;

    public WidthCollapseAnimation(ClickHelper clickHelper, TextView view, int width) {
        this.clickHelper = clickHelper;
        this.view = view;
        this.width = width;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        view.getLayoutParams().width = ClickHelper.step(width, 0, t);
        if (t >= 1) {
            view.setVisibility(View.GONE);
        }
        clickHelper.relayout(view);
    }
}
