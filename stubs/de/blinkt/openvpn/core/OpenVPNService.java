// Stand-in for the OpenVPN engine's service (no registry serves the engine). status is the last
// state it reported; openvpnStopped() closes the tunnel's connection and reports DISCONNECTED. The
// engine stand-in OpenVPNThread reports through it, as local "connectionState" broadcasts: "state",
// or "duration", "lastPacketReceive", "byteIn" and "byteOut".
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService extends VpnService {
    public static String status = "";

    private Context context;
    private volatile boolean stopped;

    public OpenVPNService() {
    }

    public OpenVPNService(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isStopped() {
        return stopped;
    }

    public void openvpnStopped() {
        stopped = true;
        if (OpenVPNThread.process != null) {
            OpenVPNThread.process.destroy();
        }
        state("DISCONNECTED");
    }

    public void state(String state) {
        status = state;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        send(intent);
    }

    public void traffic(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        Intent intent = new Intent("connectionState");
        intent.putExtra("duration", duration);
        intent.putExtra("lastPacketReceive", lastPacketReceive);
        intent.putExtra("byteIn", byteIn);
        intent.putExtra("byteOut", byteOut);
        send(intent);
    }

    private void send(Intent intent) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
