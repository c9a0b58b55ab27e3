package ads.layout;

import ads.sdk.tracking.Destination;
import app.util.DeviceInfo;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import common.util.ShapeFactory;

public final class DialogWebViewClient extends WebViewClient {
    public final DialogHolder.AdDialog dialog;
    public final Activity activity;

    public DialogWebViewClient(DialogHolder.AdDialog adDialog, Activity activity) {
        dialog = adDialog;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // An earlier error takes precedence over a later finish event, so a failed dialog is never
        // marked loaded.
        if (dialog.failed || TextUtils.isEmpty(url) || DeviceInfo.isActivityGone(activity)) {
            DialogHolder.dialogs.remove(dialog);
        } else {
            dialog.loaded = true;
            if (dialog.onLoaded != null) {
                dialog.onLoaded.run();
            }
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        dialog.failed = true;
        DialogHolder.dialogs.remove(dialog);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.equals(dialog.webView.getOriginalUrl())) {
            return false; // reloading original content
        } else if (url.equals("close://")) {
            dialog.cancel();
            return true;
        } else if (!dialog.loaded) {
            return false;
        } else {
            // The owner's listener is stored in DialogHolder before the URL is opened outside the
            // dialog.
            DialogHolder.currentListener = dialog.owner.listener;
            ShapeFactory.openUrl(dialog.getOwnerActivity(), url, Destination.Kind.WEB_VIEW);
            return true;
        }
    }
}
