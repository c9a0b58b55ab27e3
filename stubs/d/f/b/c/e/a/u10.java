// Stand-in for Google's ad SDK (not served by a registry): the native-ad loader builder:
// O3 = forUnifiedNativeAd, L0 = withAdListener, p1 = build (the built loader is this object).
package d.f.b.c.e.a;

import android.os.RemoteException;

public class u10 {
    public final String adUnitId;
    public c90 loadedListener;
    public r00 adListener;

    public u10(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void O3(c90 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void L0(r00 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public u10 p1() throws RemoteException {
        return this;
    }
}
