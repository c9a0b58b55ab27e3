package app.ads.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Animates a banner's views in place; its container (if any) is laid out again at each step. */
public final class ClickHelper {
    public final View container;

    public ClickHelper(View container) {
        this.container = container;
    }

    /** Moves the view's margins to the given ones over 200 ms, then tells the listener. */
    public void animateMargins(final View view, final int left, final int top, final int right,
                               final int bottom, Animation.AnimationListener listener) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int fromLeft = params.leftMargin;
        final int fromTop = params.topMargin;
        final int fromRight = params.rightMargin;
        final int fromBottom = params.bottomMargin;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation transformation) {
                params.setMargins(step(fromLeft, left, t), step(fromTop, top, t),
                        step(fromRight, right, t), step(fromBottom, bottom, t));
                relayout(view);
            }
        };
        animation.setDuration(200);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    static int step(int from, int to, float t) {
        return from + Math.round((to - from) * t);
    }

    void relayout(View view) {
        view.requestLayout();
        if (container != null) {
            container.requestLayout();
        }
    }
}
