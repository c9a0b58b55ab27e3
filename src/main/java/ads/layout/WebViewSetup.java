package ads.layout;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings of the SDK's web pages, and the links they open outside. */
public final class WebViewSetup {
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** Opens a store link ("market:" or the store's web address) in the store app. */
    public static boolean openMarketLink(Activity activity, Uri uri) {
        boolean market = "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
        return market && open(activity, uri);
    }

    /** Opens a web link in the browser. */
    public static boolean openExternalLink(Activity activity, Uri uri) {
        boolean web = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
        return web && open(activity, uri);
    }

    private static boolean open(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
