// Stand-in for Google's ad SDK (not served by a registry): the interstitial's internal delegate;
// e is its ad manager once an ad is loaded, and r3() says the ad is ready.
package d.f.b.c.e.a;

public class g30 {
    public AdManager e;

    public static class AdManager {
        public boolean r3() throws android.os.RemoteException {
            return true;
        }
    }
}
