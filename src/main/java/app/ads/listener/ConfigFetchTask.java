/*
 * Downloads the selected server's .ovpn text, starts the VPN with it for the config screen, then
 * copies the outcome into the activity's isConnected flag. run hands two tasks to the UI thread in
 * order, so markConnected runs after fetchConfig and reads the started value it left. The started
 * field is the only state passed between the two steps.
 */
package app.ads.listener;

import android.os.RemoteException;

import com.cyrevik.hivavpn.view.ConfigActivity;

import de.blinkt.openvpn.OpenVpnApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigFetchTask implements Runnable {
    public final ConfigActivity activity;
    // Set once the config is handed to the VPN engine.
    public boolean started;

    public ConfigFetchTask(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ConfigFetchTask.this.fetchConfig();
            }
        });
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ConfigFetchTask.this.markConnected();
            }
        });
    }

    // Downloads the .ovpn config, starts the VPN with it and keeps the downloaded text.
    public void fetchConfig() {
        String url = activity.server.getOvpn();
        String str = "";
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // Only an HTTP 200 reply reads the body and starts the VPN. Any other code leaves str
            // empty and started false, so markConnected then sets isConnected to false.
            if (urlConnection.getResponseCode() == 200) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Each line is re-terminated with a newline, so a reply of three lines becomes
                    // the three lines joined, each ending in a newline.
                    str = str + readLine + "\n";
                }
                bufferedReader.readLine();
                bufferedReader.close();
                OpenVpnApi.startVpn(activity, str, activity.server.getCountry(), activity.server.getOvpnUserName(), activity.server.getOvpnUserPassword());
                started = true;
            }
            urlConnection.disconnect();
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
        }
        // This runs after both success and a caught exception. ovpnConfig may therefore be empty,
        // hold part of the text when reading failed midway, or hold the full config when startVpn
        // threw.
        this.activity.ovpnConfig = str;
    }

    public void markConnected() {
        this.activity.isConnected = started;
    }
}
