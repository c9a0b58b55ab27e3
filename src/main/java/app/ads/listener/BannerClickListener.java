package app.ads.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrevik.hivavpn.view.MainActivity;

public class BannerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public BannerClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    // Opens the banner's link.
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
