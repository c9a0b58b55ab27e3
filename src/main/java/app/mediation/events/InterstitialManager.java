/*
 * Runs the mediation waterfall for one interstitial. The config callback feeds providers to a
 * weighted selector, and requestNext asks them in turn until one loads or none remain; requests
 * whose load timed out do not block the next. The first provider to load becomes the queue's
 * current ad, the others are destroyed, and show opens it once. Results go to the mediation event
 * store under this manager's event id. releaseAll destroys every request and unregisters the
 * lifecycle listener, once, on the UI thread.
 */
package app.mediation.events;

import android.app.Activity;
import android.util.Log;

import app.mediation.AdRequest;
import ads.sdk.ScreenListener;
import ad.tracking.AdSettings;
import ads.layout.ActivityListenerRegistry;
import ads.layout.SyncState;
import app.ads.mediation.AdProvider;
import app.ads.mediation.MediationConfig;
import app.util.DeviceInfo;
import app.util.ImageLoadCallback;
import common.util.ShapeFactory;

public class InterstitialManager {
    public final ActivityListenerRegistry.ActivityCallback lifecycleListener;
    public final WeightedSelector selector = new WeightedSelector();
    public final InterstitialQueue queue = new InterstitialQueue();
    /**
     * Cleared after any no-fill, so later requests use a provider's no-fill settings where it has
     * them.
     */
    public boolean fillAllowed = true;
    public final Activity activity;
    public final AdRequest adUnit;
    public final String adId;
    public final ScreenListener callback;
    /**
     * Set once a retry timeout is posted, so at most one is scheduled.
     */
    public boolean retryScheduled;
    /**
     * Set by releaseAll. The config callback, load callback, retry timeout and show all check it.
     */
    public boolean released;

    public InterstitialManager(Activity activity, AdRequest adUnit, String adId, ScreenListener callback) {
        this.activity = activity;
        this.adUnit = adUnit;
        this.adId = adId;
        this.callback = callback;
        this.lifecycleListener = new ActivityListenerRegistry.ActivityCallback() {

            @Override
            public final void onResume() {

            }

            @Override
            public final void onPause() {

            }

            @Override
            public final void onDestroy() {
                // Destroying the activity ends the manager and destroys any loading or loaded ads.
                releaseAll();
            }
        };
        ActivityListenerRegistry.register(activity, lifecycleListener);
    }

    public static InterstitialManager create(Activity activity, AdRequest adUnit, ScreenListener callback) {
        // A mediation event is registered first, and its id ties every later record to this
        // manager.
        String adId = MediationEventStore.getInstance().addEvent(adUnit, AdSettings.AdFormat.INTERSTITIAL);
        return new InterstitialManager(activity, adUnit, adId, callback);
    }

    public final void releaseAll() {
        // Runs on the UI thread.
        DeviceInfo.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The guard makes repeated calls harmless, e.g. onClosed after the activity was
                // already destroyed.
                if (released) {
                    return;
                }
                released = true;
                for (MediatedInterstitial item : queue.items) {
                    item.destroy();
                }
                queue.items.clear();
                queue.current = null;
                ActivityListenerRegistry.unregister(lifecycleListener);
            }
        });
    }

    public static final class ConfigCallback implements ImageLoadCallback {
        public final InterstitialManager manager;

        public ConfigCallback(InterstitialManager manager) {
            this.manager = manager;
        }

        @Override
        public final void accept(Object result) {
            MediationConfig config = (MediationConfig) result;
            if (!manager.released) {
                // A missing or empty config fails the load with a generic error. Otherwise the
                // label is stored and the waterfall starts.
                if (config == null || config.getItemsCount() == 0) {
                    manager.releaseAll();
                    manager.callback.onAdFailedToLoad(ScreenListener.Error.ERROR);
                } else {
                    MediationEventStore.getInstance().setConfigLabel(manager.adId, config.label_);
                    manager.selector.update(config);
                    requestNext(manager);
                }
            }
        }
    }

    public static void requestNext(InterstitialManager manager) {
        // Each pass either returns, starts one request and breaks, or records a missing adapter
        // and picks again.
        while (true) {
            // Stop while a request is still loading or loaded, or once the interstitial was shown.
            InterstitialQueue pending = manager.queue;
            // A shown queue blocks new requests. Timed-out requests do not block, so a slow
            // provider can still finish while another one loads.
            boolean active = pending.closed;
            if (!active) {
                for (MediatedInterstitial item : pending.items) {
                    if (item.state == MediatedInterstitial.State.LOADING || item.state == MediatedInterstitial.State.LOADED) {
                        active = true;
                        break;
                    }
                }
            }
            if (active) {
                return;
            }
            AdProvider provider = manager.selector.pick();
            // With no provider left, a timed-out request may still load. In that case the code
            // waits the synced retry delay, default 10,000 ms, before reporting no-fill; otherwise
            // it sends the event and fails now.
            if (provider == null) {
                boolean timedOut = false;
                for (MediatedInterstitial item : manager.queue.items) {
                    if (item.state == MediatedInterstitial.State.LOADING_TIMEOUT) {
                        timedOut = true;
                        break;
                    }
                }
                if (timedOut) {
                    if (!manager.retryScheduled) {
                        manager.retryScheduled = true;
                        long retryMillis = SyncState.getLong("medinwati", 10000);
                        DeviceInfo.mainHandler.postDelayed(new TimeoutTask(manager), retryMillis);
                    }
                } else {
                    MediationEventStore.getInstance().forceSend(manager.adId);
                    manager.releaseAll();
                    manager.callback.onAdFailedToLoad(ScreenListener.Error.NO_FILL);
                }
                return;
            }
            MediationAdapters.InterstitialAdapterHolder adapter = MediationAdapters.createInterstitialAdapter(provider);
            if (adapter != null) {
                MediatedInterstitial request = new MediatedInterstitial(manager.activity, adapter, provider, new MediatedListener(manager, provider));
                if (manager.queue.closed) {
                    ShapeFactory.fail("Interstitial already shown");
                } else {
                    manager.queue.items.add(request);
                }
                boolean fillAllowed = manager.fillAllowed;
                if (request.state == null) {
                    request.state = MediatedInterstitial.State.LOADING;
                    Log.println(Log.DEBUG, "AppBrain", "Requesting mediated interstitial from " + request.provider.getNetwork());
                    // Example: after a no-fill, a provider with no-fill settings is asked with
                    // those, while one without them gets its normal settings.
                    String settings = !fillAllowed && provider.hasNoFillSettings() ? provider.noFillSettings : provider.settings;
                    boolean requested = false;
                    try {
                        request.adapter.adapter.requestInterstitialAd(request.context, settings, request);
                        requested = true;
                    } catch (Throwable e) {
                        Log.println(Log.INFO, "AppBrain", "Error requesting interstitial: " + request.adapter.adType + ", " + e);
                    }
                    // An adapter that throws fails the request at once, which records the error
                    // and moves to the next provider. Otherwise the load timeout starts.
                    if (!requested) {
                        request.failLoad(AdError.ERROR);
                    } else {
                        DeviceInfo.mainHandler.postDelayed(new InterstitialTimeoutRunnable(request), request.loadTimeoutMillis);
                    }
                }
                // The new request is left loading; its listener calls requestNext again if it
                // fails.
                break;
            } else {
                // A provider without an adapter is recorded as not found, and the loop picks
                // again.
                MediationEventStore.getInstance().updateWithResult(manager.adId, provider.data, AdError.ADAPTER_NOT_FOUND);
            }
        }
    }

    public static final class TimeoutTask implements Runnable {
        public final InterstitialManager manager;

        public TimeoutTask(InterstitialManager manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {
            // Fires after the retry delay. If no timed-out request has loaded by then, the load
            // ends with no-fill.
            if (!manager.released && manager.queue.current == null) {
                MediationEventStore.getInstance().forceSend(manager.adId);
                manager.releaseAll();
                manager.callback.onAdFailedToLoad(ScreenListener.Error.NO_FILL);
            }
        }
    }

    public static final class MediatedListener implements MediatedInterstitial.Listener {
        public final InterstitialManager manager;
        public final AdProvider provider;
        /**
         * Set by a click and passed to onAdDismissed when the ad closes.
         */
        public boolean notified;

        public MediatedListener(InterstitialManager manager, AdProvider provider) {
            this.manager = manager;
            this.provider = provider;
        }

        public final void onFailed(AdError error) {
            if (error == AdError.NO_FILL) {
                // After a no-fill, later requests use the providers' no-fill settings.
                manager.fillAllowed = false;
            }
            MediationEventStore.getInstance().updateWithResult(manager.adId, provider.data, error);
            requestNext(manager);
        }

        /** The first provider to load wins: the others are dropped and the listener hears of it. */
        public final void onLoaded(MediatedInterstitial request) {
            // A load that arrives after release, or after another provider has won, is destroyed
            // and ignored.
            if (manager.released || manager.queue.current != null) {
                request.destroy();
                return;
            }
            manager.queue.current = request;
            for (MediatedInterstitial item : manager.queue.items) {
                if (item != request) {
                    item.destroy();
                }
            }
            MediationEventStore store = MediationEventStore.getInstance();
            store.markLoaded(manager.adId, provider.data);
            // The event is flagged to send soon; the close later sends it immediately.
            store.markSendSoon(manager.adId);
            manager.callback.onAdLoaded();
        }

        public final void onOpened() {
            MediationEventStore.getInstance().markShown(manager.adId, provider.data);
            manager.callback.onAdPresented();
        }

        public final void onClicked() {
            notified = true;
            MediationEventStore.getInstance().recordClick(manager.adId);
            manager.callback.onAdClicked();
        }

        /** The shown ad closed: its event is sent now and the manager is done. */
        public final void onClosed() {
            MediationEventStore.getInstance().markSendNow(manager.adId);
            manager.releaseAll();
            manager.callback.onAdDismissed(notified);
        }
    }

    /** Shows the loaded ad; false when none is loaded. */
    public final boolean show() {
        MediatedInterstitial current = queue.current;
        if (released || queue.closed || current == null) {
            return false;
        }
        // The queue is closed before showing, which stops further requests even if the show fails.
        queue.closed = true;
        return current.show();
    }
}
