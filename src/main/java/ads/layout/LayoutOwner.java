package ads.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appbrain.AppBrainBanner;

import ad.tracking.ClickEvent;
import app.mediation.AdRequest;
import app.mediation.events.AdUnitFilter;
import app.mediation.events.BannerController;
import app.util.BackgroundTask;
import app.util.ImageLoadCallback;
import app.util.RandomUtil;
import common.util.ShapeFactory;
import sdk.ads.AdController;

/**
 * Loads and lays out one banner's ad: through the mediation waterfall when the remote setting
 * "medadids" lists its ad id, else the SDK's own ad from the "ba" list, drawn in one of AdLayouts'
 * designs and colour schemes ("design" and "colors" attributes, random when absent).
 */
public final class LayoutOwner extends BannerSizer implements AdController {
    public static final AdLayouts.LayoutFactory[] LAYOUTS = {
            new AdLayouts.GradientBannerLayout(), new AdLayouts.SimpleBannerLayout(), new AdLayouts.ArrowBannerLayout()};
    public static final int DESIGNS = AdLayouts.styles.length + LAYOUTS.length;

    public final AppBrainBanner banner;
    public final int design;
    public final int colors;
    public d.b.r bannerListener = new d.b.r() {
        @Override
        public void a() {
        }

        @Override
        public void b(boolean shown) {
        }
    };
    public boolean started;
    public boolean destroyed;
    public BannerController controller;
    public AdItem item;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AdItem ad = item;
            if (ad != null) {
                reportClick(ad);
                ShapeFactory.openUrl(banner.getContext(), ad.clickUrl, null);
                bannerListener.a();
            }
        }
    };

    public LayoutOwner(AppBrainBanner banner, AttributeSet attrs) {
        this.banner = banner;
        design = index(attrs, "design", DESIGNS);
        colors = index(attrs, "colors", AdLayouts.colorSchemes.length);
    }

    static int index(AttributeSet attrs, String name, int count) {
        return attrs == null ? RandomUtil.nextInt(count) : BannerConfig.readIndexAttribute(attrs, false, name, count);
    }

    public AdRequest adId() {
        return banner.settings.adId != null ? banner.settings.adId : AdRequest.BANNER;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible && !started) {
            started = true;
            banner.post(this::loadBanner);
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        releaseBanner();
    }

    public void loadBanner() {
        if (destroyed) {
            return;
        }
        started = true;
        if (AdUnitFilter.INSTANCE.isMediated(adId())) {
            controller = BannerController.create(banner.getContext(), adId(), new ListenerAdapter(this));
        } else {
            loadOwn();
        }
    }

    public void releaseBanner() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        item = null;
        banner.removeAllViews();
    }

    /** The SDK's own ad: one from the "ba" list whose app isn't installed; b(false) when there is none. */
    public void loadOwn() {
        started = true;
        if (ResponseCache.instance == null) {
            ResponseCache.instance = new ResponseCache();
        }
        ResponseCache.instance.fetch(null, adId().id, banner.settings.tag, new ImageLoadCallback<ResponseCache.CachedResponse>() {
            @Override
            public void accept(ResponseCache.CachedResponse response) {
                if (destroyed) {
                    return;
                }
                int index = response == null ? -1 : response.pickIndexToDrop();
                if (index < 0) {
                    bannerListener.b(false);
                    return;
                }
                item = new AdItem(response.proto, index);
                render();
                bannerListener.b(true);
            }
        });
    }

    /** A mediated banner's view, or null when no network could fill. */
    public void show(View view) {
        banner.removeAllViews();
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            banner.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        bannerListener.b(view != null);
    }

    /** Lays the own ad out for the banner's size, once the banner has one. */
    public void render() {
        BannerHolder slot = item == null ? null : createSlot(banner.getWidth(), banner.getHeight());
        if (slot != null) {
            banner.removeAllViews();
            banner.addView(slot.view, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    @Override
    public BannerHolder createSlot(int width, int height) {
        BannerSize size = resolveSize(width, height);
        if (size == BannerSize.INVALID) {
            return null;
        }
        Context context = banner.getContext();
        AdLayouts.ColorScheme scheme = AdLayouts.colorSchemes[colors];
        AdLayouts.AdContent content = new AdLayouts.AdContent(item.title, item.description, item.imageUrl, clickListener);
        View view;
        if (size == BannerSize.VERTICAL) {
            view = design % 2 == 0
                    ? AdLayouts.ctaStyle.createView(context, new AdLayouts.TextAdSlot(item.title, item.ctaText, scheme, width, height, clickListener))
                    : AdLayouts.defaultFactory.createView(context, new AdLayouts.AdSlot(content, item.imageUrl, scheme, width, height));
        } else if (design < AdLayouts.styles.length) {
            view = AdLayouts.styles[design].createView(context, new AdLayouts.TextAdSlot(item.title, item.ctaText, scheme, width, height, clickListener));
        } else {
            view = LAYOUTS[design - AdLayouts.styles.length].createView(context, new AdLayouts.AdSlot(content, item.imageUrl, scheme, width, height));
        }
        return new BannerHolder(view, item.title);
    }

    /** Tells the SDK's server which app's ad was clicked ("click"). */
    public static void reportClick(AdItem ad) {
        d.b.a0.s.a builder = ClickEvent.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        ClickEvent.setPackageName((ClickEvent) builder.instance, ad.title);
        final ClickEvent event = (ClickEvent) builder.build();
        BackgroundTask.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                EventTracker.client().fetch(event, "click");
            }
        });
    }
}
