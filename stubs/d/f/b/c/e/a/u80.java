// Stand-in for Google's ad SDK (not served by a registry): the native ad that a load hands over,
// made from its unit id. a holds its headline (c()) and destroy(); c is its icon image (b).
package d.f.b.c.e.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class u80 extends UnifiedNativeAd {
    public final Assets a;
    public final Image c = new Image(new ColorDrawable(Color.rgb(255, 160, 0)));
    private final String adUnitId;

    public u80(String adUnitId) {
        this.adUnitId = adUnitId;
        this.a = new Assets("Ad " + adUnitId);
    }

    @Override
    public String getAdvertiser() {
        return "Advertiser " + adUnitId;
    }

    @Override
    public String getBody() {
        return "Native ad of unit " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return "Install";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return 4.5;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Object g() {
        return null;
    }

    public static class Assets {
        public boolean destroyed;
        private final String headline;

        Assets(String headline) {
            this.headline = headline;
        }

        public String c() throws RemoteException {
            return headline;
        }

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }

    public static class Image {
        public final Drawable b;

        Image(Drawable b) {
            this.b = b;
        }
    }
}
