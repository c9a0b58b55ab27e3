// Stand-in for Google's ad SDK (not served by a registry): InterstitialAd. loadAd (a) answers on
// the main thread half a second later, as a fetch would take: a filled request makes the ad ready (a.e) and calls the listener's f(); any
// other calls c(ERROR_CODE_NO_FILL). show (e) counts the showing in "shown", uses the ad up and
// reports it closed (b()).
package d.f.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.c.e.a.g30;

public class h_2 {
    public final g30 a = new g30();
    public int shown;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a adListener;

    public h_2(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(a adListener) {
        this.adListener = adListener;
    }

    public void a(final c_2 request) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!request.fills(adUnitId)) {
                    if (adListener != null) {
                        adListener.c(c_2.ERROR_CODE_NO_FILL);
                    }
                    return;
                }
                a.e = new g30.AdManager();
                if (adListener != null) {
                    adListener.f();
                }
            }
        }, 500);
    }

    public void e() {
        if (a.e == null) {
            return;
        }
        a.e = null;
        shown++;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.b();
                }
            }
        });
    }
}
