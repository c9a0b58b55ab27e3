package ads.layout;

import ads.core.ScreenListener;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import app.util.DeviceInfo;
import app.util.WebViewHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * The HTML ad dialog: a dialog whose web view loads an ad page and shows once the page has loaded;
 * the page closes it with "close://". A page that doesn't load in time is given up.
 */
public final class DialogHolder {
    public static final long LOAD_TIMEOUT_MILLIS = 10000;
    /** The dialogs whose page is loading or shown. */
    public static final List<AdDialog> dialogs = new ArrayList<>();
    /** The listener of the dialog that last opened a link. */
    public static ScreenListener currentListener;
    public final ScreenListener listener;

    public DialogHolder(ScreenListener listener) {
        this.listener = listener;
    }

    public AdDialog show(Activity activity, String url) {
        WebView webView = WebViewHelper.create(activity);
        if (webView == null) {
            return null;
        }
        AdDialog dialog = new AdDialog(this, activity, webView);
        CancelDialogTask timeout = new CancelDialogTask(dialog);
        dialog.onLoaded = () -> {
            DeviceInfo.mainHandler.removeCallbacks(timeout);
            if (dialogs.contains(dialog)) {
                dialog.show();
            }
        };
        dialogs.add(dialog);
        DeviceInfo.mainHandler.postDelayed(timeout, LOAD_TIMEOUT_MILLIS);
        webView.loadUrl(url);
        return dialog;
    }

    public static final class AdDialog extends Dialog {
        public final DialogHolder owner;
        public final WebView webView;
        public boolean loaded;
        public boolean failed;
        public Runnable onLoaded;

        AdDialog(DialogHolder owner, Activity activity, WebView webView) {
            super(activity);
            this.owner = owner;
            this.webView = webView;
            setOwnerActivity(activity);
            WebViewSetup.configure(webView);
            webView.setWebViewClient(new DialogWebViewClient(this, activity));
            setContentView(webView);
            setOnCancelListener(dialog -> dialogs.remove(this));
        }
    }
}
