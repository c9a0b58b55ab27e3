// Stand-in for Google's ad SDK (not served by a registry): the wrapper of an AdListener.
package d.f.b.c.e.a;

import com.google.android.gms.ads.AdListener;

public class r00 {
    public final AdListener a;

    public r00(AdListener a) {
        this.a = a;
    }
}
