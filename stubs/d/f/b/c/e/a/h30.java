// Stand-in for Google's ad SDK (not served by a registry): the MobileAds settings manager singleton
// (lock c, instance b); a is its manager, whose m3() initializes the SDK.
package d.f.b.c.e.a;

import android.os.RemoteException;
import android.util.Log;

public class h30 {
    public static final Object c = new Object();
    public static h30 b;

    public Manager a;

    public static class Manager {
        public boolean initialized;

        public void m3() throws RemoteException {
            initialized = true;
            Log.i("Ads", "Mobile ads initialized");
        }
    }
}
