package com.cyrevik.hivavpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrevik.hivavpn.R;
import com.cyrevik.hivavpn.SharedPreference;
import com.cyrevik.hivavpn.model.Server;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest extends AppRun {

    @Test
    public void mainScreenShowsTheSavedServersCountryAndFlag() throws Exception {
        chosen("api", false);
        MainActivity activity = launch();
        assertEquals("GERMANY", activity.serverText.getText().toString());
        await(() -> activity.selectedServerIcon.getDrawable() != null);
    }

    @Test
    public void connectsWithBase64AndWithUrlConfigs() throws Exception {
        for (boolean urlConfig : new boolean[]{false, true}) {
            chosen(urlConfig ? "firebase" : "api", urlConfig);
            MainActivity activity = connected();
            assertEquals("DISCONNECT", activity.connectionText.getText().toString());
            assertEquals("Connected", activity.logText.getText().toString());
            assertEquals(View.VISIBLE, activity.ipHolder.getVisibility());
            await(() -> activity.countryImage.getDrawable() != null);
            activity.disconnectVpn();
            await(() -> activity.logText.getText().toString().equals("Disconnected"));
        }
    }

    @Test
    public void aConfigThatCannotBeLoadedLeavesTheButtonToConnect() throws Exception {
        chosen("firebase", true);
        new File(data, "de.ovpn").delete();
        MainActivity activity = launch();
        activity.vpnButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> activity.logText.getText().toString().equals("Failed connect"));
        assertFalse(activity.isConnected);
        assertEquals("CONNECT", activity.connectionText.getText().toString());
    }

    @Test
    public void withoutNetworkATapOnlyToasts() throws Exception {
        chosen("api", false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        activity.vpnButton.performClick();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("CONNECT", activity.connectionText.getText().toString());
    }

    @Test
    public void disconnectsOnlyAfterYes() throws Exception {
        chosen("api", false);
        MainActivity activity = connected();
        activity.vpnButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isConnected);

        activity.vpnButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.logText.getText().toString().equals("Disconnected"));
        assertFalse(activity.isConnected);
        assertEquals("CONNECT", activity.connectionText.getText().toString());
        assertEquals(View.GONE, activity.ipHolder.getVisibility());
    }

    @Test
    public void engineStatesAndTrafficReachTheLabels() throws Exception {
        chosen("api", false);
        MainActivity activity = launch();
        String[][] labels = {{"WAIT", "Waiting for Configuration"}, {"AUTH", "Server Authenticating"},
                {"RECONNECTING", "Reconnecting..."}, {"NONETWORK", "No Network Connection"}, {"EXITING", "Failed connect"}};
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        for (String[] label : labels) {
            broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", label[0]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(label[1], activity.logText.getText().toString());
        }
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("duration", "00:01:02").putExtra("byteIn", "3 Kb"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01:02 3 Kb 0 Mb", activity.durationText.getText() + " " + activity.byteInText.getText() + " " + activity.byteOutText.getText());
    }

    @Test
    public void aServerChosenInTheListShowsOnTheMainScreen() throws Exception {
        prefs("key").edit().putString("value", "1").commit();
        MainActivity activity = launch();
        activity.serverHolder.performClick();
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = servers.findViewById(R.id.server_list);
        await(() -> list.getCount() == 2);
        shadowOf(list).performItemClick(0);
        assertEquals("api", prefs("key").getString("adapter", ""));
        assertTrue(servers.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(servers).getNextStartedActivity()).setup().get();
        assertEquals("GERMANY", main.serverText.getText().toString());
        assertEquals("user1", main.serverOvpnUser);
    }

    @Test
    public void firstRunWalkthroughEndsInTheServerList() throws Exception {
        MainActivity activity = launch();
        assertEquals("0", prefs("key").getString("value", ""));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (String title : new String[]{"Connect Button", "VPN Status", "Server Connect"}) {
            ViewGroup guide = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
            assertEquals(title, ((TextView) ((ViewGroup) guide.getChildAt(0)).getChildAt(0)).getText().toString());
            guide.performClick();
        }
        assertEquals(ServerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeNoticeEndsTheWalkthrough() throws Exception {
        prefs("key").edit().putString("value", "0").commit();
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.free_notice_ok).performClick();
        assertEquals("1", prefs("key").getString("value", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeepsTheScreenAndStopSavesTheServer() throws Exception {
        prefs("key").edit().putString("value", "1").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        controller.get().server = new Server("Japan", "", "", "user3", "secret3");
        controller.pause().stop();
        assertEquals("Japan", new SharedPreference(RuntimeEnvironment.getApplication()).getServer().getCountry());
    }
}
