/*
 * Starts a chain of animations on click: the bubble is added to layout over textView's rectangle
 * and its margins animate to zero. RestartHintListener then shows a hint text, and later
 * FadeOutRunnable and HideAnimationListener fade the bubble and remove it. Clicks are ignored
 * while the bubble is attached.
 */
package ads.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import app.ads.anim.ClickHelper;

/**
 * The on-click listener that places a bubble over textView and animates it out to fill the layout.
 */
public final class BubbleClickListener implements View.OnClickListener {
    public final TextView bubble;
    public final TextView textView;
    public final RelativeLayout layout;
    public final ClickHelper clickHelper;

    public BubbleClickListener(TextView bubble, TextView textView, RelativeLayout layout, ClickHelper clickHelper) {
        this.bubble = bubble;
        this.textView = textView;
        this.layout = layout;
        this.clickHelper = clickHelper;
    }

    @Override
    public final void onClick(View v) {
        // The bubble stays attached until HideAnimationListener removes it after the fade, so any
        // click during the sequence returns here.
        if (bubble.getParent() != null) {
            return;  // The animation is already going on.
        }

        // layout must be an ancestor of textView, because the loop below stops only when it
        // reaches layout.
        ViewGroup parent = (ViewGroup) textView.getParent();
        // Here topMargin and leftMargin hold textView's left and top offsets, and bottomMargin and
        // rightMargin hold its right and bottom gaps, all within its parent; the assignments below
        // put each value on its matching side.
        int topMargin = textView.getLeft();
        int leftMargin = textView.getTop();
        int bottomMargin = parent.getWidth() - textView.getRight();
        int rightMargin = parent.getHeight() - textView.getBottom();

        // Each level adds the parent's own offsets inside the grandparent; e.g. a textView at left
        // 10 in a parent at left 20 inside layout ends with 30.
        while (parent != layout) {
            ViewGroup grandparent = (ViewGroup) parent.getParent();
            topMargin += parent.getLeft();
            leftMargin += parent.getTop();
            bottomMargin += grandparent.getWidth() - parent.getRight();
            rightMargin += grandparent.getHeight() - parent.getBottom();
            parent = grandparent;
        }

        // With these margins a fill-parent bubble starts exactly over textView, and animating the
        // margins to zero grows it to cover the whole layout.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = topMargin;
        params.topMargin = leftMargin;
        params.rightMargin = bottomMargin;
        params.bottomMargin = rightMargin;
        bubble.setLayoutParams(params);

        layout.addView(bubble);
        bubble.requestLayout();

        Locale locale = layout.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        String originalAdText = textView.getText().toString();
        String restartAdText = LocalStrings.getString(17, lang);

        // RestartHintListener runs when the margin animation ends and carries textView's current
        // text, so that text can be put back after the fade.
        clickHelper.animateMargins(bubble, 0, 0, 0, 0,
                new RestartHintListener(this, restartAdText, originalAdText));
    }
}
