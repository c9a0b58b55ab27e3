package ads.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.tracking.ClickEvent;
import ad.tracking.RecordMessage;
import ads.proto.OfferwallRequest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.mediation.events.MediationEventStore;
import app.util.DensityUtil;
import com.appbrain.AppBrainBanner;
import com.appbrain.mopub.MoPubAppBrainBannerAdapter;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import local.SdkServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's banner as the app uses it, with its ads from the local SDK server. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    SdkServer server;
    Activity activity;
    final List<Boolean> shown = new ArrayList<>();
    int clicks;

    @Before
    public void start() throws Exception {
        server = SdkServerJobsTest.startSdkAndServer();
        ResponseCache.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The server's ad list: per app its package, text, button text and click URL, weight 1. */
    static byte[] adList(String... packages) throws Exception {
        List<String[]> apps = new ArrayList<>();
        for (String name : packages) {
            apps.add(new String[]{name, "About " + name, "Get it", "https://ads.example/" + name});
        }
        return adList(apps);
    }

    /** The server's ad list ("ba"): each app's package, text, button text and click URL, weight 1. */
    public static byte[] adList(List<String[]> apps) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (String[] app : apps) {
            out.writeString(1, app[0]);
            out.writeString(2, app[1]);
            out.writeString(3, "");
            out.writeString(4, app[2]);
            out.writeString(5, "");
            out.writeString(6, app[3]);
            out.writeInt32(7, 1);
        }
        out.flush();
        return bytes.toByteArray();
    }

    /** A banner in the activity's layout, with the attributes a layout gives it, or made in code (null). */
    AppBrainBanner banner(AttributeSet attrs) {
        AppBrainBanner banner = new AppBrainBanner(activity, attrs);
        banner.setBannerListener(new d.b.r() {
            @Override
            public void a() {
                clicks++;
            }

            @Override
            public void b(boolean ok) {
                shown.add(ok);
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(banner, new FrameLayout.LayoutParams(-1, -2));
        activity.setContentView(root);
        return banner;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void clickables(View view, List<View> found) {
        if (view.hasOnClickListeners()) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickables(((ViewGroup) view).getChildAt(i), found);
        }
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void shownBannerDrawsAnUninstalledAppFromTheServersList() throws Exception {
        server.adList = adList(activity.getPackageName(), "com.example.one");
        AppBrainBanner banner = banner(Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "gone").build());
        idle(Duration.ofSeconds(1));
        assertTrue(server.payloads("ba").isEmpty());

        banner.setVisibility(View.VISIBLE);
        SdkServerJobsTest.await(() -> !shown.isEmpty());
        idle(Duration.ofMillis(100));
        assertEquals(List.of(true), shown);
        assertEquals(DensityUtil.dpToPx(50), banner.getHeight());
        assertTrue(texts(banner), texts(banner).startsWith("com.example.one|"));
        OfferwallRequest request = (OfferwallRequest) d.b.a0.s.i(OfferwallRequest.DEFAULT_INSTANCE, server.payloads("ba").get(0));
        assertEquals(3, request.adId_);
    }

    @Test
    public void emptyListTellsTheListenerNoBanner() throws Exception {
        server.adList = new byte[0];
        AppBrainBanner banner = banner(null);
        SdkServerJobsTest.await(() -> !shown.isEmpty());
        assertEquals(List.of(false), shown);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void listenerSetRightAfterShowingHearsFromACachedList() throws Exception {
        server.adList = new byte[0];
        AppBrainBanner first = banner(null);
        SdkServerJobsTest.await(() -> shown.size() == 1);
        d.b.r listener = first.owner.bannerListener;

        AppBrainBanner banner = new AppBrainBanner(activity, null);
        banner.setVisibility(View.GONE);
        ((ViewGroup) first.getParent()).addView(banner);
        banner.setVisibility(View.VISIBLE);
        banner.setBannerListener(listener);
        idle(Duration.ofMillis(100));
        assertEquals(List.of(false, false), shown);
        assertEquals(1, server.payloads("ba").size());
    }

    @Test
    public void clickReportsToTheServerAndOpensTheAdsTarget() throws Exception {
        server.adList = adList("com.example.one");
        AppBrainBanner banner = banner(null);
        SdkServerJobsTest.await(() -> !shown.isEmpty());
        idle(Duration.ofMillis(100));
        List<View> clickable = new ArrayList<>();
        clickables(banner, clickable);
        for (View view : clickable) {
            view.performClick();
        }

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://ads.example/com.example.one", opened.getDataString());
        assertEquals(1, clicks);
        SdkServerJobsTest.await(() -> server.payloads("click").size() == 1);
        ClickEvent click = (ClickEvent) d.b.a0.s.i(ClickEvent.DEFAULT_INSTANCE, server.payloads("click").get(0));
        assertEquals("com.example.one", click.packageName);
        assertEquals(activity.getPackageName(), click.pageSettings.name_);
    }

    @Test
    public void sizeRulesPickWideTallOrNone() {
        assertEquals(BannerSizer.BannerSize.DEFAULT, BannerSizer.resolveSize(DensityUtil.dpToPx(200), DensityUtil.dpToPx(50)));
        assertEquals(BannerSizer.BannerSize.VERTICAL, BannerSizer.resolveSize(DensityUtil.dpToPx(199), DensityUtil.dpToPx(50)));
        assertEquals(BannerSizer.BannerSize.INVALID, BannerSizer.resolveSize(DensityUtil.dpToPx(199), DensityUtil.dpToPx(49)));
        assertEquals(BannerSizer.BannerSize.INVALID, BannerSizer.resolveSize(DensityUtil.dpToPx(49), DensityUtil.dpToPx(300)));
        assertEquals(BannerSizer.BannerSize.INVALID, BannerSizer.resolveSize(0, 0));
    }

    @Test
    public void adListIsCachedForSevenMinutes() throws Exception {
        server.adList = adList("com.example.one", "com.example.two");
        banner(null);
        SdkServerJobsTest.await(() -> shown.size() == 1);
        banner(null);
        SdkServerJobsTest.await(() -> shown.size() == 2);
        assertEquals(List.of(true, true), shown);
        assertEquals(1, server.payloads("ba").size());

        idle(Duration.ofMinutes(7));
        banner(null);
        SdkServerJobsTest.await(() -> shown.size() == 3);
        assertEquals(2, server.payloads("ba").size());
    }

    @Test
    public void mediatedBannerMovesOnAfterAFailureOrATimeoutAndRefreshesUntilItGoes() throws Exception {
        server.adList = adList("com.example.one", "com.example.two");
        InterstitialTest.mediate("banner", new int[]{6, 1}, new float[]{1, 0});
        MoPubAppBrainBannerAdapter.loads = 0;
        MediationEventStore.getInstance().events.clear();

        AppBrainBanner banner = banner(null);
        SdkServerJobsTest.await(() -> !shown.isEmpty());
        assertEquals(List.of(true), shown);
        assertEquals(1, MoPubAppBrainBannerAdapter.loads);
        assertEquals("6:NO_FILL 1:LOADED 1:SHOWN /", InterstitialTest.results(null));
        View first = banner.getChildAt(0);
        assertTrue(first instanceof AppBrainBanner);

        idle(Duration.ofSeconds(60));
        assertEquals(2, MoPubAppBrainBannerAdapter.loads);
        assertEquals(1, shown.size());
        idle(Duration.ofSeconds(5));
        assertEquals(List.of(true, true), shown);
        assertNotSame(first, banner.getChildAt(0));
        assertEquals("6:NO_FILL 1:LOADED 1:SHOWN / 6:TIMEOUT 1:LOADED 1:SHOWN /", InterstitialTest.results(null));

        ((ViewGroup) banner.getParent()).removeView(banner);
        idle(Duration.ofMinutes(5));
        assertEquals(2, MoPubAppBrainBannerAdapter.loads);
        assertEquals(2, shown.size());

        SdkServerJobsTest.serverSends("medadids", "");
        MediationEventStore.getInstance().events.clear();
    }
}
