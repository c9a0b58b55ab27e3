package ads.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.tracking.AlertInfo;
import ad.tracking.SessionEvent;
import ad.tracking.SessionEventBatch;
import ads.proto.AdSource;
import android.app.Activity;
import android.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.util.App;
import app.util.DeviceInfo;
import app.util.HttpCache;
import java.nio.charset.StandardCharsets;
import local.SdkServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Event interstitials, the app alert's bar and the HTML ad dialog, with the local SDK server's settings. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEventsTest {
    public static class MainScreenActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    SdkServer server;

    @Before
    public void startSdk() throws Exception {
        ComebackTracker.INSTANCE.activities.clear();
        DialogHolder.dialogs.clear();
        server = SdkServerJobsTest.startSdkAndServer();
    }

    /** The server sends the setting, a base64 message, and the SDK's job fetches it. */
    static void serverSends(String key, d.b.a0.s message) throws Exception {
        SdkServerJobsTest.serverSends(key, Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP));
    }

    static SessionEventBatch rules(SessionEvent rule) {
        SessionEventBatch batch = new SessionEventBatch();
        batch.items = d.b.a0.s.l(d.b.a0.c0.d);
        batch.items.add(rule);
        return batch;
    }

    static Fragment screen(Activity activity) {
        InterstitialTest.idle();
        return activity.getFragmentManager().findFragmentByTag("appbrain_screen");
    }

    @Test
    public void comingBackAfterTheRulesIntervalShowsTheComebackInterstitial() throws Exception {
        SessionEvent rule = new SessionEvent();
        SessionEvent.UserComebackParams params = new SessionEvent.UserComebackParams();
        params.timestampMillis = 60 * 60 * 1000L;
        params.bits = 1;
        rule.params = params;
        rule.paramsCase = 2;
        SessionEvent.setSource(rule, SessionEvent.ComebackSource.USER_COMEBACK);
        serverSends("ievents", rules(rule));

        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        assertNull(screen(app.get()));
        app.pause().stop();
        InterstitialTest.idle();
        app.restart().start().resume();
        assertNull(screen(app.get()));

        app.pause().stop();
        InterstitialTest.idle();
        App.INSTANCE.getSdkPrefs().edit().putLong("usrcmbtr_timestamp", System.currentTimeMillis() - 2 * 60 * 60 * 1000L).commit();
        app.restart().start().resume();
        Fragment screen = screen(app.get());
        assertNotNull(screen);
        assertEquals(AdSource.USER_COMEBACK_INTERSTITIAL_EVENT.number, screen.getArguments().getInt("src"));
    }

    @Test
    public void anActivityStartShowsTheInterstitialWhenItsClassMatchesTheRule() throws Exception {
        SessionEvent rule = new SessionEvent();
        SessionEvent.ActivityStartedParams params = new SessionEvent.ActivityStartedParams();
        params.screenName = ".*MainScreen.*";
        params.enabled = true;
        params.bits = 3;
        rule.params = params;
        rule.paramsCase = 7;
        SessionEvent.setSource(rule, SessionEvent.ComebackSource.ACTIVITY_STARTED);
        serverSends("ievents", rules(rule));

        assertNull(screen(Robolectric.buildActivity(OtherActivity.class).setup().get()));
        Fragment screen = screen(Robolectric.buildActivity(MainScreenActivity.class).setup().get());
        assertNotNull(screen);
        assertEquals(AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT.number, screen.getArguments().getInt("src"));
    }

    AlertInfo alert() {
        server.pages.put("/alert", "<html><body><a href=\"close://\">Close</a></body></html>");
        AlertInfo alert = new AlertInfo();
        alert.id = 7;
        alert.text = "A new version is out";
        alert.url = server.url() + "/alert";
        alert.bitField0 = 1 | 2 | 8;
        return alert;
    }

    static View bar(Activity activity) {
        ViewGroup frame = DeviceInfo.findContentFrame(activity);
        View found = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if ("appbrain.internal.AppAlertSliderManager".equals(frame.getChildAt(i).getTag())) {
                assertNull("a second bar", found);
                found = frame.getChildAt(i);
            }
        }
        return found;
    }

    @Test
    public void theServersAlertSlidesInOnceAndClosesOnItsCross() throws Exception {
        serverSends("alert", alert());
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup bar = (ViewGroup) bar(app.get());
        assertEquals("A new version is out", ((android.widget.TextView) bar.getChildAt(0)).getText().toString());
        app.pause().resume();
        assertEquals(bar, bar(app.get()));

        ((android.widget.TextView) bar.getChildAt(1)).performClick();
        assertNull(bar(app.get()));
        app.pause().resume();
        assertNull(bar(app.get()));
    }

    @Test
    public void theAlertsClickOpensItsPageInTheHtmlDialogThatCloseCancels() throws Exception {
        serverSends("alert", alert());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar(activity).performClick();
        DialogHolder.AdDialog dialog = DialogHolder.dialogs.get(0);
        WebView webView = dialog.webView;
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.url() + "/alert", url);
        byte[] page = SdkServerJobsTest.inBackground(() -> HttpCache.getInstance().fetch(url, null, false).body);
        assertEquals(server.pages.get("/alert"), new String(page, StandardCharsets.UTF_8));
        assertFalse(dialog.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, url);
        assertTrue(dialog.isShowing());
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/offer"));
        assertEquals("https://example.org/offer", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "close://"));
        InterstitialTest.idle();
        assertFalse(dialog.isShowing());
        assertTrue(DialogHolder.dialogs.isEmpty());

        bar(activity).performClick();
        assertEquals(1, DialogHolder.dialogs.size());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertTrue(DialogHolder.dialogs.isEmpty());
    }
}
