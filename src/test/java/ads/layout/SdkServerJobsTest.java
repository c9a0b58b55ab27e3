package ads.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ad.tracking.ClickEvent;
import ad.tracking.PageSettings;
import ad.tracking.RecordMessage;
import ads.proto.ConfigRequest;
import ads.sdk.tracking.Batch;
import ads.sdk.tracking.Entry;
import ads.sdk.tracking.Event;
import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import app.ads.mediation.AdDetails;
import app.ads.mediation.MediationConfig;
import app.util.App;
import app.util.FilePrefsEditor;
import app.util.SharedPrefs;
import app.util.UtilTest;
import com.appbrain.AppBrainJobService;
import com.sun.net.httpserver.HttpServer;
import d.b.signature.ApiException;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import local.SdkServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad SDK's talks with its server, against the local stand-in that its override prefs point at. */
@RunWith(RobolectricTestRunner.class)
public class SdkServerJobsTest {
    public static SdkServer server;

    @Before
    public void setUp() throws Exception {
        startSdkAndServer();
    }

    /** The SDK started as the manifest declares it, its override prefs pointing at the local server. */
    public static SdkServer startSdkAndServer() throws Exception {
        if (server == null) {
            server = SdkServer.start(0);
        }
        server.received.clear();
        server.remoteSettings.clear();
        UtilTest.restart();
        FilePrefsEditor editor = App.INSTANCE.getSdkPrefs().edit();
        for (String key : new String[]{"pserver", "adserver", "owserver", "medserver"}) {
            editor.putString(key, server.url());
        }
        editor.commit();
        return server;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs off the main thread, as the SDK sends its requests. */
    static <T> T inBackground(Callable<T> call) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The server sends the remote setting, and the SDK's job fetches it into SyncState. */
    static void serverSends(String key, String value) throws Exception {
        server.remoteSettings.put(key, value);
        inBackground(() -> {
            JobState.runJob();
            return null;
        });
        await(() -> value.equals(SyncState.getString(key, null)));
    }

    @Test
    public void settingsFromTheServerLandInSyncState() throws Exception {
        server.serverSettings.put("ppath", "/api/pb?action=");
        serverSends("iskip", "0.25");
        assertEquals(0.25, SyncState.getDouble("iskip", 0.0), 0.0);
        assertEquals("/api/pb?action=", App.INSTANCE.getSdkPrefs().getString("ppath", null));
        ConfigRequest request = (ConfigRequest) d.b.a0.s.i(ConfigRequest.DEFAULT_INSTANCE, server.payloads("settings").get(0));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.pageSettings.name_);
        assertTrue(SyncState.SyncStateHolder.instance.remoteSetTime > 0);
    }

    @Test
    public void eachClientGetsItsAnswerAndAServerErrorAsApiException() throws Exception {
        MediationConfig.Builder config = (MediationConfig.Builder) MediationConfig.DEFAULT_INSTANCE.createBuilder();
        config.copyOnWrite();
        ((MediationConfig) config.instance).count = 60;
        ((MediationConfig) config.instance).bitField0 |= 2;
        server.mediationConfig = config.build().toByteArray();
        byte[] answer = inBackground(() -> ProtoRequestHandler.getInstance().request(AdDetails.DEFAULT_INSTANCE, "conf"));
        assertEquals(60, MediationConfig.parseFrom(answer).count);
        AdDetails sent = (AdDetails) d.b.a0.s.i(AdDetails.DEFAULT_INSTANCE, server.payloads("conf").get(0));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.target.value_.name_);

        server.adList = RecordMessage.defaultInstance.toByteArray();
        Object ads = inBackground(() -> OfferwallFetcher.getInstance().parseResponse(
                ConfigRequest.DEFAULT_INSTANCE, "ba", RecordMessage.defaultInstance.v()));
        assertTrue(ads instanceof RecordMessage);

        inBackground(() -> new ContentDispatcher().request(ClickEvent.DEFAULT_INSTANCE, "click"));
        ClickEvent click = (ClickEvent) d.b.a0.s.i(ClickEvent.DEFAULT_INSTANCE, server.payloads("click").get(0));
        assertTrue(click.pageSettings.hasName());

        server.failNext.put("conf", 500);
        try {
            inBackground(() -> ProtoRequestHandler.getInstance().send(AdDetails.DEFAULT_INSTANCE, "conf"));
            fail();
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof ApiException);
        }
        server.failNext.put("ba", 500);
        assertNull(inBackground(() -> OfferwallFetcher.getInstance().parseResponse(
                ConfigRequest.DEFAULT_INSTANCE, "ba", RecordMessage.defaultInstance.v())));
    }

    static Event event(String name, boolean limited) {
        d.b.a0.s.a builder = Event.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        Event event = (Event) builder.instance;
        event.name = name;
        event.limited = limited;
        event.bitField0 |= 3;
        return (Event) builder.build();
    }

    @Test
    public void impressionArrivesAndAFailedSendIsRetried() throws Exception {
        EventTracker tracker = EventTracker.INSTANCE;
        tracker.counts.put("capped", 0);
        new RecordImpressionTask(tracker, event("capped", true), 1000).run();
        assertTrue(EventTracker.pending.isEmpty());

        server.failNext.put("ev", 503);
        new RecordImpressionTask(tracker, event("impression", true), 1000).run();
        await(() -> server.payloads("ev").size() == 1);
        Batch batch = (Batch) d.b.a0.s.i(Batch.DEFAULT_INSTANCE, server.payloads("ev").get(0));
        assertEquals("impression", batch.event.name);
        assertFalse(server.failNext.containsKey("ev"));
    }

    @Test
    public void jobIsScheduledOnce() {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancelAll();
        new JobScheduleCheck().run();
        new JobScheduleCheck().run();
        assertEquals(1, scheduler.getAllPendingJobs().size());
        assertEquals(AppBrainJobService.class.getName(), scheduler.getAllPendingJobs().get(0).getService().getClassName());
    }

    @Test
    public void usageTrackerLogsActive5mWhenTheTotalCrossesFiveMinutes() throws Exception {
        App.INSTANCE.getSdkPrefs().edit().putLong("sest_totta", 0).commit();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        activity.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(server.payloads("ev").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        activity.pause().resume();
        await(() -> server.payloads("ev").size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        activity.pause();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, server.payloads("ev").size());
        Entry entry = (Entry) ((Batch) d.b.a0.s.i(Batch.DEFAULT_INSTANCE, server.payloads("ev").get(0))).entries.get(0);
        assertEquals("active_5m", entry.name);
        assertEquals(1, entry.count);
    }

    @Test
    public void downloaderSkipsAnUnchangedFileAndRefusesOneOverItsLimit() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            hits.incrementAndGet();
            byte[] body = new byte[ex.getRequestURI().getPath().equals("/big") ? 10 * 1024 * 1024 + 1 : 3];
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        files.start();
        try {
            String base = "http://127.0.0.1:" + files.getAddress().getPort();
            FilePrefsEditor remote = new FilePrefsEditor(SharedPrefs.store.getRemoteSettings());
            remote.putString("dlurl", base + "/small").commit();
            CachedFileDownloader downloader = new CachedFileDownloader("cached.bin", "dlurl", null);
            downloader.download();
            downloader.download();
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cached.bin");
            assertEquals(1, hits.get());
            assertArrayEquals(new byte[3], Files.readAllBytes(file.toPath()));
            remote.putString("dlurl", base + "/big").commit();
            downloader.download();
            assertEquals(2, hits.get());
            assertFalse(file.exists());
        } finally {
            files.stop(0);
        }
    }
}
