// Stand-in for Google's ad SDK (not served by a registry): the banner AdView. loadAd (b) answers
// on the main thread: a filled request shows a plain banner naming its unit id and calls the
// listener's f(); any other calls c(ERROR_CODE_NO_FILL).
package d.f.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class e_2 extends FrameLayout {
    private d_2 adSize = d_2.d_4;
    private String adUnitId;
    private a adListener;

    public e_2(Context context) {
        super(context);
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a adListener) {
        this.adListener = adListener;
    }

    public void b(final c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!request.fills(adUnitId)) {
                    if (adListener != null) {
                        adListener.c(c_2.ERROR_CODE_NO_FILL);
                    }
                    return;
                }
                TextView banner = new TextView(getContext());
                banner.setText("Ad " + adUnitId);
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.rgb(255, 236, 179));
                banner.setTextColor(Color.BLACK);
                float density = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
                if (adListener != null) {
                    adListener.f();
                }
            }
        });
    }
}
