// Stand-in for outside code under one merged helper name: Google's ad SDK's log calls (X0, T0, d1)
// and the VPN engine's start call P (OpenVpnApi.startVpn), which runs the engine stand-in
// e.a.a.f.n on the given .ovpn text.
package d.f.b.c.b.m;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import e.a.a.f.n;

public final class d_2 {
    private d_2() {
    }

    public static void X0(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void T0(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void P(Context context, String config, String country, String user, String password) throws RemoteException {
        if (config == null || config.isEmpty()) {
            throw new RemoteException("config is empty");
        }
        new Thread(new n(context, config, user, password), "OpenVPNThread").start();
    }
}
