/*
 * Switches a view's margins between zero and the four stored values with an animated change, using
 * the current left margin to tell which state the view is in.
 */
package ads.layout;

import android.view.View;
import android.view.ViewGroup;

import app.ads.anim.ClickHelper;

public final class ToggleClickListener implements View.OnClickListener {
    public final View view;
    public final ClickHelper clickHelper;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ToggleClickListener(View view, ClickHelper clickHelper, int left, int top, int right, int bottom) {
        this.view = view;
        this.clickHelper = clickHelper;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void onClick(View view) {
        // The layout params must be MarginLayoutParams. Only leftMargin is tested, so when left is
        // 0 every click animates to the stored values.
        if (((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).leftMargin != 0) {
            clickHelper.animateMargins(this.view, 0, 0, 0, 0, null);
        } else {
            clickHelper.animateMargins(this.view, left, top, right, bottom, null);
        }
    }
}
