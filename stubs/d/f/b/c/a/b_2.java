// Stand-in for Google's ad SDK (not served by a registry): AdLoader. loadAd (a) answers on the
// main thread: a filled request hands a native ad made from the unit id to the loaded-listener;
// any other calls the AdListener's c(ERROR_CODE_NO_FILL).
package d.f.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.c.e.a.u10;
import d.f.b.c.e.a.u80;

public class b_2 {
    private final u10 loader;

    public b_2(Context context, u10 loader) {
        this.loader = loader;
    }

    public void a(final c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request.fills(loader.adUnitId)) {
                    if (loader.loadedListener != null) {
                        loader.loadedListener.a.a(new u80(loader.adUnitId));
                    }
                } else if (loader.adListener != null) {
                    loader.adListener.a.c(c_2.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
