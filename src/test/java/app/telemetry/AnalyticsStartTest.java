package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.cyrevik.hivavpn.view.AppRun;
import com.cyrevik.hivavpn.view.MainActivity;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class AnalyticsStartTest extends AppRun {
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void resetAgent() {
        d.e.b.a.k.set(false);
        d.e.b.a.instance = null;
        ActivityMonitor.instance = null;
        EventBus.instance = null;
        ExceptionHandlerChain.instance = null;
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /** Opens the main screen, whose creation runs the analytics start. */
    private static ActivityController<MainActivity> open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static List<Event> events(EventType type) {
        List<Event> found = new ArrayList<>();
        for (Event event : d.e.b.a.m().bufferHolder.buffer.events) {
            if (event.getType() == type) {
                found.add(event);
            }
        }
        return found;
    }

    @Test
    public void modulesRecordFirstLayoutResumeLaunchOptionsAndInstallId() throws Exception {
        open(new Intent().putExtra("campaign", "spring"));

        JSONObject metrics = events(EventType.ACTIVITY_METRICS).get(0).getPayload().toJson();
        assertTrue(metrics.getLong("fl.layout.time") >= 0);
        assertTrue(metrics.getLong("fl.resume.runtime.memory") > 0);
        JSONObject option = events(EventType.LAUNCH_OPTIONS).get(0).getPayload().toJson();
        assertEquals("campaign", option.getString("fl.launch.option.key"));
        assertEquals("spring", option.getJSONArray("fl.launch.option.values").getString(0));
        assertEquals(1, events(EventType.LAUNCH_OPTIONS).size());
        assertEquals(1, events(EventType.INSTALL_ID).size());
    }

    @Test
    public void uncaughtExceptionPassesThroughTheChainToThePreviousHandler() {
        List<Throwable> seen = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> seen.add(throwable));
        open(new Intent());

        RuntimeException crash = new RuntimeException("crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), seen);
    }

    @Test
    public void locationAnswersOnForegroundOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        Location last = new Location(LocationManager.PASSIVE_PROVIDER);
        last.setLatitude(48.2);
        last.setLongitude(16.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, last);
        ActivityController<MainActivity> controller = open(new Intent());
        assertNull(d.e.b.a.m().location);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.2, d.e.b.a.m().location.getLatitude(), 0.0);
    }

    @Test
    public void secondStartWarnsAndRegistersNothingTwice() {
        open(new Intent());
        Thread.UncaughtExceptionHandler chain = Thread.getDefaultUncaughtExceptionHandler();
        ShadowLog.clear();

        open(new Intent().putExtra("campaign", "again"));

        assertTrue(ShadowLog.getLogsForTag("FlurryAgentImpl").get(0).msg.contains("already initialized"));
        assertSame(chain, Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(1, events(EventType.ACTIVITY_METRICS).size());
        assertEquals(1, events(EventType.LAUNCH_OPTIONS).size());
        assertEquals(1, events(EventType.INSTALL_ID).size());
    }
}
