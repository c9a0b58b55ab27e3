// Stand-in for the OpenVPN engine's start call (no registry serves the engine): startVpn runs the
// engine stand-in OpenVPNThread on the given .ovpn text.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNThread;

public final class OpenVpnApi {
    private OpenVpnApi() {
    }

    public static void startVpn(Context context, String config, String country, String user, String password) throws RemoteException {
        if (config == null || config.isEmpty()) {
            throw new RemoteException("config is empty");
        }
        new Thread(new OpenVPNThread(context, config, user, password), "OpenVPNThread").start();
    }
}
