// Stand-in for Google's ad SDK (not served by a registry): the banner AdView. loadAd answers
// on the main thread: a filled request shows a plain banner naming its unit id and calls the
// listener's onAdLoaded(); any other calls onAdFailedToLoad(ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!request.fills(adUnitId)) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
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
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
