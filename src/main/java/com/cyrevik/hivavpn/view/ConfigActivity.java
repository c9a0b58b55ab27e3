package com.cyrevik.hivavpn.view;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrevik.hivavpn.R;
import com.cyrevik.hivavpn.SharedPreference;
import com.cyrevik.hivavpn.model.Server;

import app.ads.listener.ConfigDismissListener;
import app.ads.listener.ConfigExitListener;
import app.ads.listener.ConfigFetchTask;
import de.blinkt.openvpn.core.OpenVPNThread;

/**
 * Connects through the saved server: it fetches the server's .ovpn file by its URL and starts
 * the VPN with it (ConfigFetchTask), and asks before it exits. Nothing in the app opens it; it is
 * started from outside by its manifest entry.
 */
public class ConfigActivity extends AppCompatActivity {

    public Server server;
    public String ovpnConfig;
    public boolean isConnected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        // ConfigFetchTask downloads on the main thread, as MainActivity's VPN start does.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        server = new SharedPreference(this).getServer();
        ((TextView) findViewById(R.id.config_server)).setText(server.getCountry());
        Intent consent = VpnService.prepare(this);
        if (consent != null) {
            startActivityForResult(consent, 1);
        } else {
            new Thread(new ConfigFetchTask(this)).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            new Thread(new ConfigFetchTask(this)).start();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.exit_confirm))
                .setPositiveButton(getString(R.string.yes), new ConfigExitListener(this))
                .setNegativeButton(getString(R.string.no), new ConfigDismissListener(this))
                .show();
    }

    // Stops the VPN that this screen started, then leaves.
    public void onExitConfirmed() {
        if (isConnected) {
            try {
                OpenVPNThread.service.openvpnStopped();
                OpenVPNThread.process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isConnected = false;
        }
        finish();
    }
}
