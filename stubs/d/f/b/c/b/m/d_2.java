// Stand-in for Google's ad SDK (not served by a registry): its log calls (X0, T0, d1) under the
// merged helper name that the app calls.
package d.f.b.c.b.m;

import android.util.Log;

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
}
