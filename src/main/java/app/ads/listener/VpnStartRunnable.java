/*
 * Starts the VPN from the main screen for the chosen server, then updates the status text and
 * connect button from the result. The config comes either from a download or from Base64 decoding.
 * The adapter value stored under "adapter" in the "key" preferences file picks the source. run
 * hands two UI-thread tasks over in order. The second reads the started flag the first sets, so it
 * shows "Connecting..." only after startVpn returned without throwing.
 */
package app.ads.listener;

import android.os.RemoteException;
import android.util.Base64;

import com.cyrevik.hivavpn.view.MainActivity;

import de.blinkt.openvpn.OpenVpnApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class VpnStartRunnable implements Runnable {
    public final MainActivity activity;
    // Set once the config is handed to the VPN engine.
    public boolean started;

    public VpnStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            // Loads the .ovpn config from a URL ("firebase") or from Base64 text ("api") and starts the VPN.
            @Override
            public void run() {
                byte[] decodedString;
                String str;
                String out = "";
                String url = activity.server.getOvpn();
                try {
                    // Mode 0 is Context.MODE_PRIVATE. The adapter is re-read on every start, so a
                    // newly stored value takes effect on the next connect.
                    activity.extraPrefs = activity.getSharedPreferences("key", 0);
                    activity.adapter = activity.extraPrefs.getString("adapter", "");
                    // Any adapter other than "firebase" or "api", including the empty default,
                    // starts nothing, and the second task then reports failure.
                    if (activity.adapter.equals("firebase")) {
                        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                        if (urlConnection.getResponseCode() == 200) {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                out += readLine + "\n";
                            }
                            bufferedReader.readLine();
                            bufferedReader.close();
                            OpenVpnApi.startVpn(activity, out, activity.server.getCountry(), activity.server.getOvpnUserName(), activity.server.getOvpnUserPassword());
                            started = true;
                        }
                        urlConnection.disconnect();
                    } else if (activity.adapter.equals("api")) {
                        // Flag 0 is Base64.DEFAULT. The decoded bytes become text in the platform
                        // default charset, and that text is kept in both decodedConfig and
                        // pendingKey.
                        decodedString = Base64.decode(activity.server.getOvpn(), 0);
                        str = new String(decodedString);
                        activity.decodedConfig = str;
                        activity.pendingKey = str;
                        OpenVpnApi.startVpn(activity, str, activity.server.getCountry(), activity.server.getOvpnUserName(), activity.server.getOvpnUserPassword());
                        started = true;
                    }
                } catch (IOException | RemoteException e) {
                    e.printStackTrace();
                }
                // On the "api" path, out stays empty, so downloadedConfig is filled only by the
                // "firebase" path.
                activity.downloadedConfig = out;
            }
        });
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    // The config could not be loaded or handed on, so nothing is connecting.
                    activity.updateConnectButton("connect");
                    activity.logText.setText("Failed connect");
                    return;
                }
                activity.logText.setText("Connecting...");
                activity.isConnected = true;
            }
        });
    }
}
