package com.cyrevik.hivavpn.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.cyrevik.hivavpn.SharedPreference;
import com.cyrevik.hivavpn.Start;
import com.cyrevik.hivavpn.model.Server;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import local.AppServers;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as its manifest starts it, its hosts answered by the local servers of stubs/local. */
public abstract class AppRun {
    static AppServers servers;
    static File data;

    @Before
    public void startServers() throws Exception {
        if (servers == null) {
            data = Files.createTempDirectory("appdata").toFile();
            servers = AppServers.start(data, 0).proxy();
        }
        // the data of stubs/local, with the .ovpn files pointing at this run's VPN endpoint
        for (File file : new File("stubs/local/data").listFiles()) {
            String text = Files.readString(file.toPath()).replace("1194", String.valueOf(servers.vpnPort()));
            Files.writeString(new File(data, file.getName()).toPath(), text);
        }
        Start.settings(servers);
        OpenVPNService.status = "";
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** The walkthrough is over, and the given server was chosen from entries of the given kind. */
    static void chosen(String adapter, boolean urlConfig) throws Exception {
        prefs("key").edit().putString("value", "1").putString("adapter", adapter).commit();
        String ovpn = Files.readString(new File(data, "de.ovpn").toPath());
        new SharedPreference(RuntimeEnvironment.getApplication()).saveServer(new Server("Germany",
                servers.url() + "thumbs/germany/flag-400.png",
                urlConfig ? servers.url() + "ovpn/de.ovpn" : Base64.getEncoder().encodeToString(ovpn.getBytes(StandardCharsets.UTF_8)),
                "user1", "secret1"));
    }

    static void panel(String field, String value) throws Exception {
        File file = new File(data, "panel.json");
        Files.writeString(file.toPath(), Files.readString(file.toPath()).replaceFirst("\"" + field + "\": \"[^\"]*\"", "\"" + field + "\": \"" + value + "\""));
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Connects through the button and the system's VPN consent. */
    static MainActivity connected() throws Exception {
        MainActivity activity = launch();
        activity.vpnButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> activity.ipText.getText().toString().equals("New IP : 127.0.0.1 - Germany"));
        return activity;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
