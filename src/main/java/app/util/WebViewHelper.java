package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import common.util.ShapeFactory;

/** Makes the SDK's web views and the page shown when one fails to load. */
public final class WebViewHelper {
    /** A new web view, or null when the system's WebView can't be had. */
    public static WebView create(Context context) {
        try {
            return new WebView(context);
        } catch (RuntimeException e) {
            ShapeFactory.logException("Creating WebView", e);
            return null;
        }
    }

    /** An error page offering to retry the failed page or to run the close script. */
    public static void showErrorPage(WebView view, String failingUrl, String closeScript) {
        String html = "<html><body style=\"text-align:center\"><p>The page could not be loaded.</p>"
                + "<p><a href=\"" + TextUtils.htmlEncode(failingUrl) + "\">Retry</a></p>"
                + "<p><a href=\"javascript:" + TextUtils.htmlEncode(closeScript) + "\">Close</a></p></body></html>";
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", failingUrl);
    }
}
