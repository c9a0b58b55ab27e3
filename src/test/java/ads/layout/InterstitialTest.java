package ads.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.proto.OfferwallRequest;
import ads.sdk.ScreenListener;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import app.ads.mediation.MediationEvent;
import app.ads.mediation.AdEventResult;
import app.ads.mediation.AdProvider;
import app.ads.mediation.AdResultCode;
import app.ads.mediation.Container;
import app.ads.mediation.MediationConfig;
import app.mediation.AdRequest;
import app.mediation.events.ConfigCache;
import app.mediation.events.MediationEventStore;
import app.util.HttpCache;
import d.b.a0.r;
import d.b.s;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interstitials through the builder the app calls, against the local SDK server. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    Activity activity;
    final List<String> heard = new ArrayList<>();

    final ScreenListener listener = new ScreenListener() {
        public void onAdLoaded() {
            heard.add("loaded");
        }

        public void onAdFailedToLoad(Error error) {
            heard.add("failed " + error);
        }

        public void onAdPresented() {
            heard.add("presented");
        }

        public void onAdClicked() {
            heard.add("clicked");
        }

        public void onAdDismissed(boolean clicked) {
            heard.add("dismissed " + clicked);
        }
    };

    @Before
    public void startSdk() throws Exception {
        InterstitialController.retryDelays.entries.clear();
        InterstitialController.failureDelays.entries.clear();
        ConfigCache.instance = null;
        MediationEventStore.instance = null;
        SdkServerJobsTest.startSdkAndServer();
        app.util.SharedPrefs.store.getRemoteSettings().edit().remove("medadids").commit();
        app.mediation.events.AdUnitFilter.INSTANCE.lastUpdate = -1;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    DialogFragment screen() throws Exception {
        SdkServerJobsTest.await(() -> activity.getFragmentManager().findFragmentByTag("appbrain_screen") != null);
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("appbrain_screen");
    }

    /** The offerwall's web view, once its page address is loaded. */
    WebView offerwall(DialogFragment screen) throws Exception {
        WebView webView = ((OfferwallView) ((AdDialogFragment) screen).presenter.screen).webView;
        SdkServerJobsTest.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return webView;
    }

    /** Mediation for the app's interstitial, with the server's config of these providers. */
    static void mediate(String adId, int[] networks, float[] weights) throws Exception {
        SdkServerJobsTest.serverSends("medadids", adId);
        MediationConfig config = new MediationConfig();
        config.count = 600;
        config.bitField0 = 2;
        config.items_ = d.b.a0.s.mutableCopy(config.items_);
        config.values_ = d.b.a0.s.j(config.values_);
        for (int i = 0; i < networks.length; i++) {
            AdProvider provider = new AdProvider();
            provider.network = networks[i];
            provider.data = d.b.a0.l.copyFrom(new byte[]{(byte) networks[i]});
            provider.bitField0 = 3;
            config.items_.add(provider);
            ((r) config.values_).g(weights[i]);
        }
        SdkServerJobsTest.server.mediationConfig = config.toByteArray();
    }

    /** Each provider's results in the events, each event ending in "/": network byte, result code; the store's when none are given. */
    static String results(List<?> events) {
        if (events == null) {
            events = new ArrayList<>();
            for (MediationEventStore.StoredEvent event : MediationEventStore.getInstance().events) {
                ((List<Object>) events).add(event.builder.instance);
            }
        }
        StringBuilder text = new StringBuilder();
        for (Object event : events) {
            for (Object item : ((MediationEvent) event).items) {
                AdEventResult result = (AdEventResult) item;
                text.append(result.eventId.toByteArray()[0]).append(':').append(AdResultCode.values()[result.result - 1]).append(' ');
            }
            text.append("/ ");
        }
        return text.toString().trim();
    }

    @Test
    public void preloadThenShowOpensTheOfferwallPage() throws Exception {
        s builder = s.b();
        builder.e(listener);
        builder.d(AdRequest.INTERSTITIAL);
        builder.c(activity);
        idle();
        assertEquals("[loaded]", heard.toString());

        assertTrue(builder.a(activity, 0.0));
        DialogFragment screen = screen();
        WebView webView = offerwall(screen);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(SdkServerJobsTest.server.url() + "/offerwall/?data="));
        byte[] page = SdkServerJobsTest.inBackground(() -> HttpCache.getInstance().fetch(url, null, false).body);
        assertEquals(SdkServerJobsTest.server.offerwallPage, new String(page, StandardCharsets.UTF_8));
        OfferwallRequest request = (OfferwallRequest) d.b.a0.s.i(OfferwallRequest.DEFAULT_INSTANCE,
                SdkServerJobsTest.server.payloads("ow").get(0));
        assertEquals(AdRequest.INTERSTITIAL.id, request.adId_);
        assertTrue(request.pageSettings.hasName());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=app.x");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=app.x"), store.getData());
        ((com.appbrain.a.AdJavaScriptInterface) shadowOf(webView).getJavascriptInterface("adApi")).click();
        screen.dismiss();
        idle();
        assertEquals("[loaded, presented, clicked, dismissed true]", heard.toString());
    }

    @Test
    public void aSecondShowInsideTheFrequencyCapIsRefused() throws Exception {
        s first = s.b().e(listener).d(AdRequest.INTERSTITIAL);
        first.c(activity);
        idle();
        assertTrue(first.a(activity, 0.0));
        screen().dismiss();
        idle();
        heard.clear();

        s second = s.b().e(listener).d(AdRequest.INTERSTITIAL);
        assertFalse(second.a(activity, 0.0));
        idle();
        assertEquals("[failed NO_FILL]", heard.toString());
    }

    @Test
    public void noAdsGiveNoFillAndTheNextPreloadBacksOff() throws Exception {
        mediate("interstitial", new int[]{3}, new float[]{1});
        s builder = s.b().e(listener).d(AdRequest.INTERSTITIAL);
        builder.c(activity);
        SdkServerJobsTest.await(() -> !heard.isEmpty());
        assertEquals("[failed NO_FILL]", heard.toString());
        assertEquals("3:ADAPTER_NOT_FOUND /", results(null));

        assertTrue(InterstitialController.failureDelays.delayFor(AdRequest.INTERSTITIAL) > 0);
        builder.c(activity);
        idle();
        assertFalse(builder.a(activity, 0.0));
        assertEquals(1, SdkServerJobsTest.server.payloads("conf").size());
    }

    @Test
    public void closingTheExitAdRunsItsCallback() throws Exception {
        boolean[] ran = {false};
        s exit = s.b().d(AdRequest.EXIT);
        exit.c_4 = () -> ran[0] = true;
        exit.c(activity);
        idle();
        assertTrue(exit.a(activity, 0.0));
        DialogFragment screen = screen();
        idle();
        assertFalse(ran[0]);
        screen.dismiss();
        idle();
        assertTrue(ran[0]);
    }

    @Test
    public void withTheActivityFinishingTheScreenOpensInItsOwnActivity() throws Exception {
        s builder = s.b().e(listener).d(AdRequest.INTERSTITIAL);
        builder.c(activity);
        idle();
        activity.finish();
        assertTrue(builder.a(activity, 0.0));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.appbrain.AppBrainActivity> host =
                Robolectric.buildActivity(com.appbrain.AppBrainActivity.class, started).setup();
        idle();
        host.get().finish();
        host.pause().stop().destroy();
        idle();
        assertEquals("[loaded, presented, dismissed false]", heard.toString());
    }

    @Test
    public void mediatedPreloadLoadsAndShowsThroughTheBuiltInAdapter() throws Exception {
        mediate("interstitial", new int[]{3, 1}, new float[]{1, 0});
        s builder = s.b().e(listener).d(AdRequest.INTERSTITIAL);
        builder.c(activity);
        SdkServerJobsTest.await(() -> !heard.isEmpty());
        assertEquals("[loaded]", heard.toString());
        assertEquals(1, SdkServerJobsTest.server.payloads("conf").size());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ab_mediation_cfg", 0)
                .contains("INTERSTITIAL/interstitial"));

        assertTrue(builder.a(activity, 0.0));
        DialogFragment screen = screen();
        offerwall(screen);
        screen.dismiss();
        SdkServerJobsTest.await(() -> !SdkServerJobsTest.server.payloads("stat").isEmpty());
        assertEquals("[loaded, presented, dismissed false]", heard.toString());
        Container batch = (Container) d.b.a0.s.i(Container.DEFAULT_INSTANCE,
                SdkServerJobsTest.server.payloads("stat").get(0));
        assertEquals("3:ADAPTER_NOT_FOUND 1:LOADED 1:SHOWN /", results(batch.items_));
    }

    @Test
    public void theWaterfallTriesByWeightAndMovesOnAfterALoadTimeout() throws Exception {
        mediate("interstitial", new int[]{1, 6}, new float[]{0, 1});
        s builder = s.b().e(listener).d(AdRequest.INTERSTITIAL);
        builder.c(activity);
        SdkServerJobsTest.await(() -> com.appbrain.mopub.MoPubAppBrainInterstitialAdapter.requested);
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[loaded]", heard.toString());
        assertEquals("6:TIMEOUT 1:LOADED /", results(null));
    }
}
