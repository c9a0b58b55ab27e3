package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ads.layout.BannerConfig;
import ads.layout.LayoutOwner;
import app.util.DensityUtil;

/**
 * The SDK's banner view, from a layout or made in code (attrs may be null). It starts loading when it
 * is first shown, and ends when it leaves the window.
 */
public class AppBrainBanner extends FrameLayout {
    /** Size modes: RESPONSIVE takes the full width at a banner's height. */
    public enum SizeMode {
        RESPONSIVE
    }

    public final BannerConfig.Builder settings = new BannerConfig.Builder();
    public final LayoutOwner owner;
    public BannerConfig config;

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        owner = new LayoutOwner(this, attrs);
        settings.adLoader = owner;
    }

    public void setSize(SizeMode size) {
        settings.sizeMode = size;
    }

    public void setBannerListener(d.b.r listener) {
        owner.bannerListener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = DensityUtil.dpToPx(50);
        int mode = MeasureSpec.getMode(heightSpec);
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightSpec));
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        post(owner::render);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        visibilityChanged();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visibilityChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (config != null) {
            config.destroy();
        }
    }

    void visibilityChanged() {
        if (owner == null || (config == null && !isShown())) {
            return;
        }
        if (config == null) {
            config = new BannerConfig(settings);
        }
        config.setVisible(isShown());
    }
}
