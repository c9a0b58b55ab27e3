// Stand-in for the guide-view library's GuideView (no registry serves it). show() shows an overlay
// over the activity with a box of title and text below its target (centred on it for gravity
// center); a tap anywhere dismisses it and calls the guideListener with the target.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    public Gravity gravity;
    public DismissType dismissType;
    public GuideListener guideListener;

    private final View target;
    private final LinearLayout box;
    private final TextView title;
    private final TextView content;

    public GuideView(Context context, View target, Object unused) {
        super(context);
        this.target = target;
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        content = new TextView(context);
        content.setTextColor(Color.DKGRAY);
        box.addView(title);
        box.addView(content);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    public void setTitleTextSize(int size) {
        title.setTextSize(size);
    }

    public void setContentTextSize(int size) {
        content.setTextSize(size);
    }

    public void show() {
        ViewGroup root = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        LayoutParams params = (LayoutParams) box.getLayoutParams();
        params.topMargin = at[1] + target.getHeight();
        if (gravity == Gravity.center) {
            params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }
}
