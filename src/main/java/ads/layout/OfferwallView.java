/*
 * Shows the offerwall as a WebView page. createView reads the options and source from the launch
 * Bundle, picks the base URL and starts building the request URL in the background. urlSupplier
 * fills an OfferwallRequest from the screen state, then wraps, signs, gzips and Base64-encodes it
 * into a data parameter. loadUrl loads the page once that URL is ready. A progress box laid over
 * the WebView is hidden after 2.5 seconds or once page progress passes a remotely set threshold.
 */
package ads.layout;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.mediation.AdRequest;
import ads.proto.AdSource;
import ads.proto.OfferwallRequest;
import ad.tracking.response.ResponseWrapper;
import app.util.AppProperties;
import d.b.signature.Sha1Signer;
import d.b.signature.Signatures;
import app.util.BackgroundHelper;
import app.util.BackgroundTask;
import app.util.DensityUtil;
import app.util.DeviceInfo;
import app.util.LazyValue;
import app.util.SharedPrefs;
import app.util.Supplier;
import app.util.WebViewHelper;
import common.util.ShapeFactory;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

final public class OfferwallView extends AdScreen {
    public static final Signatures protoSerializer;
    public com.appbrain.a.AdJavaScriptInterface adView;
    public String baseUrl;
    public Bundle args;
    public InterstitialOptions offerwallOptions;
    public AdSource source;
    public LinearLayout container;
    public WebView webView;
    public long startTime = SystemClock.elapsedRealtime();
    public final ResultListener merger;
    /**
     * Set only when loadUrl loads an already computed URL directly; once true, later loadUrl calls
     * return at once.
     */
    public boolean loaded = false;
    public static final Set skipTypes;
    /**
     * recordTiming appends only while this list is non-null, and it starts as null.
     */
    public List timings = null;
    /**
     * Wraps the URL computation. loadUrl checks its initialized flag to decide whether the URL can
     * load now or must be computed in the background first. Every field this supplier reads is set
     * in createView before the task that calls get() is submitted.
     */
    public LazyValue urlSupplier = new LazyValue(new Supplier() {

        @Override
        public final Object get() {
            AdRequest adUnit;
            OfferwallRequest.Builder builder = (OfferwallRequest.Builder)OfferwallRequest.DEFAULT_INSTANCE.createBuilder();
            int orientation = OfferwallView.this.context.getResources().getConfiguration().orientation;
            builder.copyOnWrite();
            OfferwallRequest payload = (OfferwallRequest)builder.instance;
            // Each optional field sets its presence bit in bitField0_ along with its value: 0x20
            // for orientation, 4 for the network type, 8 for the orientation flag and 0x40 for the
            // ad id.
            payload.bitField0_ |= 0x20;
            payload.orientation_ = orientation;
            AdSource adSource = OfferwallView.this.source;
            builder.copyOnWrite();
            OfferwallRequest.setSource((OfferwallRequest)builder.instance, adSource);
            // -1 marks a missing "bt" value, so a stored -1 is also left unset.
            int networkType = OfferwallView.this.args.getInt("bt", -1);
            if (networkType != -1) {
                builder.copyOnWrite();
                OfferwallRequest protoRequest = (OfferwallRequest)builder.instance;
                protoRequest.bitField0_ |= 4;
                protoRequest.networkType_ = networkType;
            }
            // containsKey is checked because getBoolean returns false for a missing key, and that
            // false would be sent as a real value.
            if (OfferwallView.this.args.containsKey("bo")) {
                boolean orientationSent = OfferwallView.this.args.getBoolean("bo");
                builder.copyOnWrite();
                OfferwallRequest protoRequest = (OfferwallRequest)builder.instance;
                protoRequest.bitField0_ |= 8;
                protoRequest.orientationSent_ = orientationSent;
            }
            if ((adUnit = OfferwallView.this.offerwallOptions.adId) != null) {
                int adUnitId = adUnit.id;
                builder.copyOnWrite();
                OfferwallRequest protoRequest = (OfferwallRequest)builder.instance;
                protoRequest.bitField0_ |= 0x40;
                protoRequest.adId_ = adUnitId;
            }
            // The screen mode is appended to any tracking info. With tracking info "abc" and a
            // visible host the result is "abc&full"; with none it is just "full" or "frag".
            String where = (OfferwallView.this.isHostVisible() ? "full" : "frag");
            String baseUrlAppend = OfferwallView.this.offerwallOptions.trackingInfo;
            if (!TextUtils.isEmpty(baseUrlAppend)) {
                builder.setTrackingInfo(baseUrlAppend + "&" + where);
            } else {
                builder.copyOnWrite();
                OfferwallRequest.setTrackingInfo((OfferwallRequest)builder.instance, where);
            }
            // The separator depends on whether the base URL already has a query: base "x?y=1" gets
            // "x?y=1&data=...", and base "x" gets "x?data=...".
            StringBuilder sb = new StringBuilder().append(OfferwallView.this.baseUrl).append(OfferwallView.this.baseUrl.contains("?")? "&" : "?");
            ResultListener resultListener = OfferwallView.this.merger;
            // The request is wrapped under action "ow" with info from the merger's factory and
            // extras, then passed to gzipEncode.
            String urlWithData = sb.append(gzipEncode(resultListener.createEnvelope(builder.build(), "ow", resultListener.infoFactory.create(true, resultListener.extras)))).toString();
            long timeDiff = OfferwallView.this.startTime;
            if (OfferwallView.this.merger.extras != null) {
            }  else {
                List emptyList = Collections.EMPTY_LIST;
            }
            return urlWithData;
        }
    });

    static {
        protoSerializer = new Signatures(new Sha1Signer());
        skipTypes = Collections.unmodifiableSet(new HashSet(Arrays.asList(new AdSource[]{AdSource.SKIPPED_INTERSTITIAL, AdSource.DIRECT, AdSource.USER_COMEBACK_INTERSTITIAL_EVENT, AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT})));
    }

    public OfferwallView(ScreenHost screenHost) {
        super(screenHost);
        Math.random();
        Double.parseDouble(SharedPrefs.provider.get(SharedPrefs.store.serverPrefsName).getString("log_offerwall_chance", "0.0"));
        Debug.isEnabled();
        merger = new MessageMerger(null);
        recordTiming();
    }

    @Override
    public final View createView(Bundle args, Bundle savedState) {
        AdSource actualSource;
        recordTiming();
        this.args = args;
        offerwallOptions = (InterstitialOptions)args.getSerializable("intlop");
        if (offerwallOptions == null) {
            ShapeFactory.reportError("Can't show offerwall without options");
            return null;
        }
        // A missing "src" value falls back to the unknown source. NO_PLAY_STORE also selects the
        // no-Play page here and turns off tracking on the bridge below.
        source = actualSource = AdSource.forNumber(args.getInt("src", AdSource.UNKNOWN_SOURCE.number));
        this.baseUrl = (actualSource == AdSource.NO_PLAY_STORE ? ServerUrls.noPlayUrl : ServerUrls.offerwallUrl).toString();
        Runnable updateUrl = new Runnable() {
            @Override
            public final void run() {
                OfferwallView.this.urlSupplier.get();
            }
        };
        // Starts the URL computation off the UI thread, so it may already be done when loadUrl
        // runs below.
        BackgroundTask.serialExecutor.execute(updateUrl);
        recordTiming();
        webView = WebViewHelper.create(context);
        if (webView == null) {
            return null;
        }
        recordTiming();
        // Bridge exposed to page script as adApi. A click is dispatched as AD_CLICKED for this
        // screen, close dismisses the screen if it is idle, and an offerwall request from inside
        // the offerwall only logs a warning.
        adView = new com.appbrain.a.AdJavaScriptInterface(this.getHostActivity(), true, new com.appbrain.a.AdJavaScriptInterface.Actions() {
            public final void onClick() {
                EventRegistry.dispatch(OfferwallView.this.getScreenId(), EventRegistry.ScreenEvent.AD_CLICKED);
            }

            public final void onClose() {
                OfferwallView.this.dismissIfIdle();
            }

            public final void onShowOfferWall() {
                ShapeFactory.reportWarning("AdJavaScriptInterface.showOfferWall() called from offerwall");
            }
        }, offerwallOptions.adId);
        if (source == AdSource.NO_PLAY_STORE) {
            adView.setNoTracking();
        }
        recordTiming();
        WebViewSetup.configure(webView);
        webView.addJavascriptInterface(adView, "adApi");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            // When offline with the host still running, the user gets a toast and the screen is
            // dismissed; otherwise an error page is shown whose action calls adApi.close().
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                boolean hostFinishing = OfferwallView.this.isHostFinishing();
                if (!ScreenFactory.isOnline() && !hostFinishing) {
                    Toast.makeText(OfferwallView.this.context, "You are not connected to the internet", Toast.LENGTH_SHORT).show();
                    OfferwallView.this.dismissIfIdle();
                    return;
                }
                WebViewHelper.showErrorPage(view, failingUrl, "adApi.close()");
            }

            // Returns true to block navigation while the host is finishing. Relative, base-URL and
            // data: links stay in the WebView. Any other link goes to the market handler, then the
            // external handler, and stays in the WebView only if neither takes it.
            public final boolean shouldOverrideUrlLoading(WebView view, String uri) {
                if (OfferwallView.this.isHostFinishing()) {
                    return true;
                }
                if (!uri.startsWith("/") && !uri.startsWith(OfferwallView.this.baseUrl) && !uri.startsWith("data:")) {
                    Uri uri1 = Uri.parse(uri);
                    if (!WebViewSetup.openMarketLink(OfferwallView.this.getHostActivity(), uri1) && !WebViewSetup.openExternalLink(OfferwallView.this.getHostActivity(), uri1)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        recordTiming();
        container = new LinearLayout(this.context);
        recordTiming();
        // First attempt: with keepProgressBar false it loads only if the URL is already computed.
        // It must come after the container exists, because a load schedules a hide on it.
        loadUrl(false);
        recordTiming();
        LinearLayout progressContainer = container;
        int dp = DensityUtil.dpToPx(16.0F);
        GradientDrawable background = new GradientDrawable();
        // ARGB 0x88000000 is translucent black; the spinner and text use opaque light grey
        // 0xFFCCCCCC.
        background.setColor(-2013265920);
        background.setCornerRadius((float)dp);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        TextView progressText = new TextView(context);
        progressText.setText(LocalStrings.getString(25, AppProperties.getInstance().language));
        progressText.setTextColor(-3355444);
        progressText.setPadding(0, dp, 0, 0);
        progressContainer.setOrientation(LinearLayout.VERTICAL);
        progressContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        BackgroundHelper.getInstance().setBackground(progressContainer, background);
        progressContainer.setPadding(dp, dp, dp, dp);
        progressContainer.addView(progressBar, -2, -2);
        progressContainer.addView(progressText, -2, -2);
        recordTiming();
        View offerwallContent = ScreenFactory.wrapWithOverlay(webView, container);
        // Second attempt: if the first did not load, the URL is now computed in a background task
        // and loaded when that task completes.
        loadUrl(true);
        recordTiming();
        return offerwallContent;
    }

    @Override
    public final String getScreenName() {
        return "offerwall";
    }

    /**
     * If urlSupplier is initialized, the page loads now and loaded is set. Otherwise, and only
     * when keepProgressBar is true, a BackgroundTask computes the URL and loads it in
     * onPostExecute without setting loaded.
     */
    public final void loadUrl(boolean keepProgressBar) {
        if (loaded) {
            return;
        }
        final Runnable setUrlTask = new Runnable() {
            @Override
            final public void run() {
                webView.loadUrl((String)OfferwallView.this.urlSupplier.get());
                // Hides the progress box 2.5 seconds after the load starts, even if progress never
                // passes the threshold.
                OfferwallView.this.container.postDelayed(new Runnable() {
                    @Override
                    final public void run() {
                        OfferwallView.hideContainer(OfferwallView.this);
                    }
                }, 2500L);
                List timingsList = OfferwallView.this.timings;
            }
        };
        if (this.urlSupplier.initialized) {
            setUrlTask.run();
            this.loaded = true;
        } else if (keepProgressBar) {
            new BackgroundTask() {
                @Override
                final public Object doInBackground2() {
                    OfferwallView.this.urlSupplier.get();
                    return null;
                }

                @Override
                final public void onPostExecute(Object result) {
                    setUrlTask.run();
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Signs and serializes the envelope, gzips the bytes and returns "data=" plus Base64 with
     * flags 11. Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the value fits a query string
     * unescaped.
     */
    public static String gzipEncode(ResponseWrapper.Builder builder) {
        protoSerializer.sign(builder);
        byte[] data = ((ResponseWrapper)builder.build()).toByteArray();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzos = new GZIPOutputStream(buffer);
            gzos.write(data);
            gzos.flush();
            gzos.close();
        } 
        catch (Exception ignored){}
        return "data=" + Base64.encodeToString(buffer.toByteArray(), 11);
    }

    @Override
    public final boolean isDone() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onResume() {
        BackgroundHelper.getInstance().resumeWebView(webView);
    }

    @Override
    public final void onPause() {
        BackgroundHelper.getInstance().pauseWebView(webView);
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public final boolean isPending() {
        // True only for the four sources in skipTypes.
        return skipTypes.contains(source);
    }

    public final void recordTiming() {
        if (timings != null) {
            timings.add(SystemClock.elapsedRealtime());
        }
    }

    public static void hideContainer(OfferwallView view) {
        // Does nothing while the host is finishing or once the box is gone, so the repeated calls
        // from the timer and from progress callbacks change nothing after the first.
        if (!view.isHostFinishing() && view.container.getVisibility() != View.GONE) {
            view.container.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress box once page progress passes the "ophs" remote setting, which defaults
     * to 20.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        public int progressThreshold;

        public ProgressChromeClient() {
            // Touching the holder makes sure the settings singleton exists.
            SyncState syncState = SyncState.SyncStateHolder.instance;
            this.progressThreshold = SyncState.getInt("ophs", 20);
        }

        /**
         * Confirms every alert at once without showing a dialog.
         */
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.sourceId();
            consoleMessage.lineNumber();
            consoleMessage.message();
            return true;
        }

        public final void onProgressChanged(WebView view, int newProgress) {
            if (newProgress > progressThreshold) {
                DeviceInfo.runOnUiThread(new Runnable() {
                    @Override
                    final public void run() {
                        OfferwallView.hideContainer(OfferwallView.this);
                    }
                });
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
