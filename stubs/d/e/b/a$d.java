// Stand-in for the analytics agent's start task: it hooks the project's telemetry modules to the
// app (lifecycle provider with the launch-options listener, activity monitor with the start-time
// module, location provider, the event chain into the agent's buffer) and reports the install id.
package d.e.b;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.telemetry.ActivityLayoutListener;
import app.telemetry.ActivityModule;
import app.telemetry.ActivityMonitor;
import app.telemetry.BufferModule;
import app.telemetry.EventBus;
import app.telemetry.InstallIdEvent;
import app.telemetry.InstallIdListener;
import app.telemetry.InstallIdType;
import app.telemetry.LaunchOptionsListener;
import app.telemetry.LifecycleProvider;
import app.telemetry.Listener;
import app.telemetry.LocationEvent;
import app.telemetry.LocationProvider;
import app.telemetry.PostedTask;
import d.e.a.e_2;

public final class a$d extends PostedTask {
    private final a agent;
    private final Context context;

    /** The modules are the ones the app has already put in the agent's j. */
    public a$d(a agent, Context context, List<e_2> modules) {
        this.agent = agent;
        this.context = context;
    }

    @Override
    public final void run() {
        Application app = (Application) this.context.getApplicationContext();
        BufferModule bufferModule = new BufferModule(this.agent.bufferHolder.buffer);
        EventBus.getInstance().module = bufferModule;

        LifecycleProvider lifecycleProvider = new LifecycleProvider();
        lifecycleProvider.events.addListener(new LaunchOptionsListener());
        app.registerActivityLifecycleCallbacks(lifecycleProvider);
        app.registerComponentCallbacks(lifecycleProvider);
        this.agent.lifecycleProvider = lifecycleProvider;

        ActivityMonitor monitor = ActivityMonitor.getInstance();
        app.registerActivityLifecycleCallbacks(monitor);
        ActivityModule activityModule = new ActivityModule(bufferModule);
        activityModule.callback = new ActivityLayoutListener(activityModule);
        synchronized (monitor.callbacks) {
            monitor.callbacks.add(activityModule.callback);
        }
        activityModule.report();

        LocationProvider locationProvider = new LocationProvider(lifecycleProvider);
        locationProvider.addListener(new Listener<LocationEvent>() {
            @Override
            public void onEvent(LocationEvent event) {
                if (event.location != null) {
                    a$d.this.agent.location = event.location;
                }
            }
        });

        SharedPreferences prefs = app.getSharedPreferences("analytics_agent", Context.MODE_PRIVATE);
        String installId = prefs.getString("install_id", null);
        if (installId == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            installId = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("install_id", installId).apply();
        }
        Map<InstallIdType, String> ids = new EnumMap<>(InstallIdType.class);
        ids.put(InstallIdType.AndroidInstallationId, installId);
        new InstallIdListener().onEvent(new InstallIdEvent(ids, false));
    }
}
