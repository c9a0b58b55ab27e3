package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.List;

import d.e.b.a$b;
import d.e.b.a$d;
import d.e.b.a$e;
import d.e.b.a$f;
import d.e.b.a$g;
import d.e.b.a5;
import d.e.b.h0;
import d.e.b.j7;
import d.e.b.l1;
import d.e.b.q2;
import d.e.b.t0;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsStartTest {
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

    /** MainActivity's analytics start as its lines run it in onCreate (to be replaced by MainActivity itself once it compiles). */
    static void startAnalytics(Activity activity) {
        ArrayList<d.e.a.e_2> modules = new ArrayList<>();
        if (d.e.a.b_2.a()) {
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw new IllegalArgumentException("API key not specified");
            }
            h0.a = activity.getApplicationContext();
            t0.a().b = "YOUR_FLURRY_API_KEY";
            d.e.b.a flurryAgent = d.e.b.a.m();
            if (d.e.b.a.k.get()) {
                l1.a(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                l1.a(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (d.e.b.a.k.get()) {
                    l1.a(2, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized");
                }
                flurryAgent.j = modules;
                q2.a();
                flurryAgent.f(new a$d(flurryAgent, activity, modules));
                a5 flurryConfig;
                synchronized (a5.class) {
                    if (a5.p == null) {
                        a5.p = new a5();
                    }
                    flurryConfig = a5.p;
                }
                j7 providers = j7.a();
                if (providers != null) {
                    providers.a.k(flurryConfig.g);
                    providers.b.k(flurryConfig.h);
                    providers.c.k(flurryConfig.e);
                    providers.d.k(flurryConfig.f);
                    providers.e.k(flurryConfig.k);
                    providers.f.k(flurryConfig.c);
                    providers.g.k(flurryConfig.d);
                    providers.h.k(flurryConfig.j);
                    providers.i.k(flurryConfig.a);
                    providers.j.k(flurryConfig.i);
                    providers.k.k(flurryConfig.b);
                    providers.l.k(flurryConfig.l);
                    providers.n.k(flurryConfig.m);
                    providers.o.k(flurryConfig.n);
                    providers.p.k(flurryConfig.o);
                }
                t0 keyHolder = t0.a();
                if (TextUtils.isEmpty(keyHolder.a)) {
                    keyHolder.a = keyHolder.b;
                }
                j7.a().i.a();
                j7.a().f.l = true;
                l1.a = false;
                l1.b = 5;
                flurryAgent.f(new a$b(flurryAgent, 10000L, null));
                flurryAgent.f(new a$g(flurryAgent, true, false));
                flurryAgent.f(new a$e(flurryAgent, 0, activity));
                flurryAgent.f(new a$f(flurryAgent, false));
                d.e.b.a.k.set(true);
            }
        }
    }

    /** Opens an activity that runs the analytics start in its creation, as MainActivity does. */
    private static ActivityController<Activity> open(Intent intent) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class, intent).create();
        startAnalytics(controller.get());
        controller.start().resume().visible();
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
        ActivityController<Activity> controller = open(new Intent());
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
