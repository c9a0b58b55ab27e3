/*
 * Runs an interstitial ad through the InterstitialState machine. Preload either marks the ad ready
 * at once or starts a mediated load, show posts a ShowInterstitialTask to the main thread, and
 * dismissal returns to CLOSED and may preload again. Ad callbacks reach the caller's listener only
 * through wrappedListener, which is replaced on each reset so that events from an older load are
 * ignored. Two shared DelayTracker instances hold back a request after a frequency-cap refusal
 * (retryDelays) or a failed mediated load (failureDelays). The caller's listener is invoked
 * outside the monitor or posted to the main handler.
 */
package ads.layout;

import ads.sdk.ScreenListener;
import app.mediation.events.AdUnitFilter;
import app.mediation.events.InterstitialManager;
import app.mediation.events.LoadTask;
import ads.sdk.tracking.AdRequest;
import ad.tracking.SessionEvent;
import app.util.App;
import app.util.DeviceInfo;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import common.util.ShapeFactory;

public class InterstitialController {
    /**
     * Shared by every controller. markPreloaded records a request here when OfferFrequency refuses
     * it, and removes the entry once the request is marked preloaded.
     */
    public static final DelayTracker retryDelays = new DelayTracker();
    /**
     * Shared by every controller. A request is recorded here when its mediated load fails and
     * cleared when a mediated load succeeds. getPreloadDelay uses the larger of the two delays.
     */
    public static final DelayTracker failureDelays = new DelayTracker();
    public final boolean mediationEnabled;
    /**
     * Main-looper handler used only for the scheduled preloadTimeout runnable; each state change
     * first removes that pending runnable.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SessionEvent.Timing frequencyConfig;
    public final BaseRequest baseRequest;
    public Activity activity;
    /**
     * The request used for the next load or show. preload resets it to baseRequest, and
     * markPreloaded may replace it with a copy whose extraParams carry an added marker.
     */
    public BaseRequest currentRequest;
    public InterstitialState state = InterstitialState.CLOSED;
    /**
     * Start time of the last preload in milliseconds. show sets it to 0 when it shows without a
     * finished preload, and the value is passed to recordOffer as the impression time.
     */
    public long lastPreloadTime;
    public final Runnable dismissCallback;
    public final ScreenListener listener;
    public ScreenListener wrappedListener;
    /**
     * Once any preload call sets this, it stays set, so a dismiss from SHOWING_WITHOUT_PRELOAD
     * forces a fresh preload for callers that asked for one before.
     */
    public boolean preloadRequested;
    /**
     * Fires after the delay scheduled by preload. It acts only if the state is still
     * PRELOAD_SCHEDULED, then runs preload from CLOSED, which recomputes the delay and may
     * schedule again.
     */
    public final Runnable preloadTimeout = new Runnable() {
        @Override
        public void run() {
            synchronized (InterstitialController.this) {
                if (state != InterstitialState.PRELOAD_SCHEDULED) {
                    ShapeFactory.warn("Unexpected state in onScheduledPreload: " + state);
                    return;
                }
                handler.removeCallbacks(preloadTimeout);
                state = InterstitialState.CLOSED;
                preload();
            }
        }
    };
    /**
     * The mediated ad of the current load, or null. resetListener releases and clears it before
     * each new load.
     */
    public InterstitialManager mediatedAd;

    public InterstitialController(BaseRequest baseRequest, SessionEvent.Timing frequencyConfig,
                                  ScreenListener listener, Runnable dismissCallback,
                                  boolean mediationEnabled) {
        this.baseRequest = baseRequest;
        currentRequest = baseRequest;
        this.frequencyConfig = frequencyConfig;
        this.dismissCallback = dismissCallback;
        this.listener = listener;
        this.mediationEnabled = mediationEnabled;
    }

    public final synchronized void preload() {
        preloadRequested = true;
        // Repeat calls are ignored while a load is pending, finished, scheduled, or already queued
        // for after the current show.
        if (state == InterstitialState.PRELOADING
                || state == InterstitialState.PRELOADED
                || state == InterstitialState.PRELOAD_SCHEDULED
                || state == InterstitialState.SHOWING_WITH_PENDING_PRELOAD) {
            Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
            return;
        }
        // While an ad is showing, the request is remembered as SHOWING_WITH_PENDING_PRELOAD, and
        // onInterstitialDismissed runs it later.
        if (state == InterstitialState.SHOWING
                || state == InterstitialState.SHOWING_WITHOUT_PRELOAD) {
            Log.println(Log.INFO, "AppBrain", "Interstitial is showing, preload is scheduled for when interstitial is closed.");
            handler.removeCallbacks(preloadTimeout);
            state = InterstitialState.SHOWING_WITH_PENDING_PRELOAD;
            return;
        }
        // A positive delay from either tracker parks the controller in PRELOAD_SCHEDULED. For
        // example, 5000 ms is logged as 5.0 sec, and preloadTimeout calls preload again 5 seconds
        // later.
        long preloadDelayMs = getPreloadDelay();
        if (preloadDelayMs > 0) {
            Log.println(Log.INFO, "AppBrain", "Scheduling preload in " + preloadDelayMs / 1000.0 + " sec.");
            handler.removeCallbacks(preloadTimeout);
            state = InterstitialState.PRELOAD_SCHEDULED;
            handler.postDelayed(preloadTimeout, preloadDelayMs);
            return;
        }
        lastPreloadTime = System.currentTimeMillis();
        // The mediation request is read from currentRequest before that field is reset to
        // baseRequest for the next cycle.
        app.mediation.AdRequest adRequest = BaseRequest.extractAdRequest(this.currentRequest.adRequest);
        this.currentRequest = this.baseRequest;
        if (mediationEnabled && AdUnitFilter.INSTANCE.isMediated(adRequest)) {
            handler.removeCallbacks(preloadTimeout);
            state = InterstitialState.PRELOADING;
            // resetListener must run before create, so the new InterstitialManager receives the
            // fresh wrappedListener and any older mediated ad is released first.
            resetListener();
            InterstitialManager newMediatedAd = InterstitialManager.create(this.activity, adRequest, this.wrappedListener);
            this.mediatedAd = newMediatedAd;
            App app = App.INSTANCE;
            LoadTask task = new LoadTask(newMediatedAd);
            app.checkInitialized();
            // Hand the load task to the app's queue; if it isn't taken, run it directly.
            if (!App.PostingHelper.enqueue(app.afterInitQueue, task)) {
                DeviceInfo.runOnUiThread(task);
            }
        } else
            markPreloaded(null);
    }

    /**
     * Takes the larger of the two tracker delays. For example, 3000 ms from retryDelays and 8000
     * ms from failureDelays gives 8000 ms; a value of zero or less means no wait.
     */
    public final long getPreloadDelay() {
        return Math.max(retryDelays.delayFor(currentRequest.adRequest),
                failureDelays.delayFor(currentRequest.adRequest));
    }

    /**
     * Replaces wrappedListener with a new instance and releases any mediated ad. Each callback
     * first checks that it is still parent.wrappedListener, so an ad holding an older wrapper can
     * no longer change state or reach the caller's listener.
     */
    public final void resetListener() {
        this.wrappedListener = new ScreenListener() {
            @Override
            public void onAdLoaded() {
                InterstitialController parent = InterstitialController.this;
                boolean shouldCallListener = false;
                synchronized (InterstitialController.this) {
                    if (this == parent.wrappedListener) {
                        if (parent.state != InterstitialState.PRELOADING) {
                            ShapeFactory.warn("Unexpected state in onInterstitialLoaded: " + parent.state);
                        } else {
                            if (parent.mediatedAd == null)
                                ShapeFactory.warn("wrappedListener.onAdLoaded() should only be called when mediating");

                            // failureDelays is static and shared across controllers, so this
                            // removal locks the tracker itself. Afterwards the next
                            // getPreloadDelay no longer waits on this request.
                            synchronized (failureDelays) {
                                failureDelays.entries.remove(parent.currentRequest.adRequest);
                            }
                            parent.handler.removeCallbacks(parent.preloadTimeout);
                            parent.state = InterstitialState.PRELOADED;
                            shouldCallListener = true;
                        }
                    }
                }
                // The caller is notified only after the controller's monitor is released, so its
                // callback does not run while the lock is held.
                if (shouldCallListener && parent.listener != null) {
                    parent.listener.onAdLoaded();
                }
            }

            @Override
            public void onAdDismissed(boolean finish) {
                // onInterstitialDismissed makes the state change under the lock. The caller hears
                // about the dismissal only if this wrapper is current and the ad was showing, and
                // dismissCallback is then posted to the main thread.
                if (InterstitialController.this.onInterstitialDismissed(this)) {
                    if (InterstitialController.this.listener != null)
                        InterstitialController.this.listener.onAdDismissed(finish);
                    if (InterstitialController.this.dismissCallback != null)
                        DeviceInfo.mainHandler.post(InterstitialController.this.dismissCallback);
                }
            }

            @Override
            public void onAdFailedToLoad(ScreenListener.Error error) {
                boolean shouldCallListener = false;
                InterstitialController parent = InterstitialController.this;
                synchronized (parent) {
                    if (this == parent.wrappedListener) {
                        // A failure while showing is handled as a dismissal: the state goes back
                        // to CLOSED, and the caller receives the error instead of onAdDismissed.
                        if (parent.isShowing()) {
                            Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
                            shouldCallListener = parent.onInterstitialDismissed(this);
                        } else if (parent.state == InterstitialState.PRELOADING) {
                            if (parent.mediatedAd == null && !shouldCallListener)
                                ShapeFactory.warn("wrappedListener.onAdFailedToLoad() should only be called when mediating");
                            // Recording the failure makes getPreloadDelay hold back the next
                            // preload or show of this request.
                            failureDelays.recordFailure(parent.currentRequest.adRequest);
                            parent.handler.removeCallbacks(parent.preloadTimeout);
                            parent.state = InterstitialState.CLOSED;
                            shouldCallListener = true;
                        } else {
                            ShapeFactory.warn("Unexpected state in onInterstitialFailedToLoad: " + parent.state);
                        }
                    }
                }
                if (shouldCallListener && parent.listener != null) {
                    parent.listener.onAdFailedToLoad(error);
                }
            }

            @Override
            public void onAdPresented() {
                InterstitialController parent = InterstitialController.this;
                boolean shouldCallListener = false;
                synchronized (parent) {
                    if (this == parent.wrappedListener) {
                        // Presentation, like clicks below, is forwarded only in one of the showing
                        // states; any other state just logs a warning.
                        boolean isShowing = parent.isShowing();
                        String message = "Unexpected state in onInterstitialPresented: " + parent.state;
                        if (!isShowing)
                            ShapeFactory.warn(message);
                        shouldCallListener = isShowing;
                    }
                }
                if (shouldCallListener && parent.listener != null)
                    parent.listener.onAdPresented();
            }

            @Override
            public void onAdClicked() {
                boolean shouldCallListener = false;
                InterstitialController parent = InterstitialController.this;
                synchronized (InterstitialController.this) {
                    if (this == parent.wrappedListener) {
                        boolean isShowing = parent.isShowing();
                        String message = "Unexpected state in onInterstitialClick: " + parent.state;
                        if (!isShowing)
                            ShapeFactory.warn(message);
                        shouldCallListener = isShowing;
                    }
                }
                if (shouldCallListener && parent.listener != null)
                    parent.listener.onAdClicked();
            }
        };
        if (this.mediatedAd != null) {
            this.mediatedAd.releaseAll();
            this.mediatedAd = null;
        }
    }

    /**
     * Returns true only when the given wrapper is current and a show was active. The state goes to
     * CLOSED first, and then a deferred or forced preload may run.
     */
    public final synchronized boolean onInterstitialDismissed(ScreenListener listener) {
        if (listener != wrappedListener)
            return false;
        if (!isShowing()) {
            ShapeFactory.warn("Unexpected state in onInterstitialDismissed: " + this.state);
            return false;
        }
        // The state before dismissal is kept because it decides whether a preload follows. A show
        // that began without a preload triggers one only if preload was ever requested.
        InterstitialState dismissedState = this.state;
        handler.removeCallbacks(preloadTimeout);
        this.state = InterstitialState.CLOSED;
        // preload runs here while this lock is still held, and it starts from CLOSED.
        if (dismissedState == InterstitialState.SHOWING_WITH_PENDING_PRELOAD) {
            preload();
        } else if (dismissedState == InterstitialState.SHOWING_WITHOUT_PRELOAD && preloadRequested) {
            Log.println(Log.WARN, "AppBrain", "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
            preload();
        }
        return true;
    }

    /**
     * If OfferFrequency refuses under the last_intload_time preference, the controller goes to
     * CLOSED, records the request in retryDelays and posts a NO_FILL failure, returning false.
     * Otherwise it becomes PRELOADED and posts onAdLoaded, returning true. Both paths reset the
     * listener, which also releases any mediated ad.
     */
    public final boolean markPreloaded(String replaceNotPreloadedWith) {
        if (!OfferFrequency.isOfferAllowed("last_intload_time", frequencyConfig)) {
            handler.removeCallbacks(preloadTimeout);
            this.state = InterstitialState.CLOSED;
            resetListener();
            retryDelays.recordFailure(currentRequest.adRequest);
            if (this.listener != null) {
                Runnable callback = new NoFillNotifyTask(this);
                DeviceInfo.mainHandler.post(callback);
            }
            return false;
        }
        handler.removeCallbacks(preloadTimeout);
        this.state = InterstitialState.PRELOADED;
        // Because this drops the mediated ad, a later show passes null as the mediated ad and goes
        // through recordOffer.
        resetListener();
        // The marker is appended once. For example, extraParams "a=1" with "not_preloaded" becomes
        // "a=1&not_preloaded", and empty params become just "not_preloaded".
        if (!TextUtils.isEmpty(replaceNotPreloadedWith)) {
            String extrasParams = this.currentRequest.extraParams;
            if (extrasParams == null || !extrasParams.contains(replaceNotPreloadedWith)) {
                String newParams = !TextUtils.isEmpty(this.currentRequest.extraParams) ? this.currentRequest.extraParams + "&" + replaceNotPreloadedWith : replaceNotPreloadedWith;
                this.currentRequest = new BaseRequest(this.currentRequest, newParams);
            }
        }

        // The retry entry is removed for the request as it stands after any marker copy.
        synchronized (retryDelays) {
            retryDelays.entries.remove(currentRequest.adRequest);
        }
        if (this.listener != null) {
            Runnable callback = new Runnable() {
                @Override
                public void run() {
                    InterstitialController.this.listener.onAdLoaded();
                }
            };
            DeviceInfo.mainHandler.post(callback);
        }
        return true;
    }

    /**
     * Covers all three showing states, with or without a deferred preload.
     */
    public final boolean isShowing() {
        return state == InterstitialState.SHOWING
                || state == InterstitialState.SHOWING_WITHOUT_PRELOAD
                || state == InterstitialState.SHOWING_WITH_PENDING_PRELOAD;
    }

    /**
     * CLOSED is idle, PRELOAD_SCHEDULED waits on preloadTimeout and PRELOADED is ready to show.
     * SHOWING_WITHOUT_PRELOAD is a show that began without a finished preload, and
     * SHOWING_WITH_PENDING_PRELOAD is a show after which preload must run.
     */
    public enum InterstitialState {
        CLOSED,
        PRELOADING,
        PRELOADED,
        PRELOAD_SCHEDULED,
        SHOWING,
        SHOWING_WITHOUT_PRELOAD,
        SHOWING_WITH_PENDING_PRELOAD
    }

    /**
     * Returns true only when a ShowInterstitialTask was posted. Every other outcome posts
     * dismissCallback instead, when one is set.
     */
    public final synchronized boolean show(final Context context, SessionEvent.Timing frequencyConfig, final double resizeFraction, AdRequest activityTransition) {
        updateActivity(context);
        if (state == InterstitialState.PRELOADING || state == InterstitialState.PRELOAD_SCHEDULED) {
            Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
        } else if (isShowing()) {
            Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
        } else {
            // A request that a tracker still holds back is refused. The wait is logged in seconds,
            // so 2500 ms appears as 2.5 sec.
            long preloadDelayMs = getPreloadDelay();
            if (preloadDelayMs > 0) {
                Log.println(Log.INFO, "AppBrain", "Interstitial will be ready again in " + preloadDelayMs / 1000.0 + " sec.");
            } else {
                // Without a finished preload, the ad is marked ready on the spot with the
                // not_preloaded marker, and a lastPreloadTime of 0 becomes the impression time.
                boolean showNow = this.state == InterstitialState.PRELOADED;
                if (!showNow) {
                    Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
                    this.currentRequest = this.baseRequest;
                    this.lastPreloadTime = 0;
                }
                if (showNow || markPreloaded("not_preloaded")) {
                    if (this.wrappedListener == null)
                        ShapeFactory.warn("Wrapped listener should always be initialized");
                    // Mediated ads skip the offer cap here; otherwise recordOffer must pass and
                    // store the offer times. This check uses the frequencyConfig given to show,
                    // not the one given to the constructor.
                    if (this.mediatedAd != null || OfferFrequency.InstanceHolder.INSTANCE.recordOffer(frequencyConfig, this.lastPreloadTime)) {
                        InterstitialState newState = showNow ? InterstitialState.SHOWING : InterstitialState.SHOWING_WITHOUT_PRELOAD;
                        handler.removeCallbacks(preloadTimeout);
                        state = newState;
                        // The task captures the current activity, request, wrapper and mediated
                        // ad, so later reassignment of these fields does not change the queued
                        // show.
                        final Runnable showRunnable = new ShowInterstitialTask(this.activity, frequencyConfig != null, currentRequest, wrappedListener, mediatedAd, resizeFraction, activityTransition);

                        DeviceInfo.mainHandler.post(showRunnable);
                        return true;
                    }
                }
            }
        }
        if (this.dismissCallback != null) {
            DeviceInfo.mainHandler.post(this.dismissCallback);
        }
        return false;
    }

    public final void updateActivity(Context context) {
        Activity newActivity = DeviceInfo.findActivity(context);
        // The activity from the newest context always replaces the stored one; switching to a
        // different activity only logs a warning.
        if (this.activity != null && this.activity != newActivity) {
            ShapeFactory.warn("InterstitialBuilder used with multiple activities");
        }
        this.activity = newActivity;
    }

}
