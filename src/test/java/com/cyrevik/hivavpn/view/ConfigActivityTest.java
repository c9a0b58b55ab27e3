package com.cyrevik.hivavpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrevik.hivavpn.SharedPreference;
import com.cyrevik.hivavpn.model.Server;
import com.sun.net.httpserver.HttpServer;

import app.util.UtilTest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    // ConfigActivity fetches its server's .ovpn by URL, starts the VPN on it, and stops it only
    // after the yes of its exit question.
    @Test
    public void fetchesConfigConnectsAndAsksBeforeExit() throws Exception {
        ServerSocket endpoint = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        String ovpn = "client\nremote 127.0.0.1 " + endpoint.getLocalPort() + "\n";
        HttpServer files = UtilTest.serve(ovpn.getBytes(StandardCharsets.UTF_8), new AtomicInteger());
        Context context = RuntimeEnvironment.getApplication();
        new SharedPreference(context).saveServer(new Server("Germany", "",
                "http://127.0.0.1:" + files.getAddress().getPort() + "/de.ovpn", "user1", "secret"));
        List<String> states = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getStringExtra("state") != null) {
                    states.add(intent.getStringExtra("state"));
                }
            }
        }, new IntentFilter("connectionState"));
        try {
            ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
            // the user grants the system's VPN consent
            Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
            endpoint.setSoTimeout(10000);
            CompletableFuture<Socket> accepted = CompletableFuture.supplyAsync(() -> {
                try {
                    return endpoint.accept();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            AppRun.await(accepted::isDone);
            Socket tunnel = accepted.get();
            byte[] login = new byte[13];
            InputStream in = tunnel.getInputStream();
            for (int read = 0; read < login.length; ) {
                read += in.read(login, read, login.length - read);
            }
            assertEquals("user1\nsecret\n", new String(login, StandardCharsets.UTF_8));
            AppRun.await(() -> states.contains("CONNECTED"));
            assertEquals(ovpn, activity.ovpnConfig);
            assertTrue(activity.isConnected);

            activity.onBackPressed();
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
            assertFalse(states.contains("DISCONNECTED"));

            activity.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.await(() -> states.contains("DISCONNECTED"));
            assertTrue(activity.isFinishing());
            assertEquals(-1, in.read());
            tunnel.close();
        } finally {
            files.stop(0);
            endpoint.close();
        }
    }

    // A server from the list carries its config as Base64, not as a URL: nothing is fetched or
    // started, so the screen is not connected and its exit stops no tunnel.
    @Test
    public void aConfigThatCannotBeFetchedIsNotConnected() throws Exception {
        new SharedPreference(RuntimeEnvironment.getApplication()).saveServer(new Server("Germany", "", "Y2xpZW50Cg==", "user1", "secret"));
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.await(() -> activity.ovpnConfig != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isConnected);
    }
}
