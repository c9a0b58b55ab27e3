/*
 * Wraps one provider's interstitial adapter as a state machine driven by adapter callbacks and the
 * manager. Each callback passes only in its allowed states, checked on the UI thread, so late or
 * repeated callbacks are logged and ignored. Accepted callbacks are forwarded to the manager's
 * listener. Load and open timeouts come from synced settings, with defaults of 5,000 and 3,000 ms.
 */
package app.mediation.events;

import android.content.Context;
import android.util.Log;

import ads.layout.SyncState;
import d.b.a0.l;
import app.ads.mediation.AdProvider;
import app.util.DeviceInfo;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.EnumSet;
import java.util.Set;

public class MediatedInterstitial implements AppBrainInterstitialAdapter.a {
    public final long loadTimeoutMillis;
    public final long openTimeoutMillis;
    public final Context context;
    public final AdProvider provider;
    public final MediationAdapters.InterstitialAdapterHolder adapter;
    public final Listener listener;
    /**
     * Null until the manager starts the request. LOADING_TIMEOUT is still accepted by the load and
     * fail callbacks.
     */
    public State state;

    public interface Listener {

    }

    public enum State {
        LOADING, LOADING_TIMEOUT, LOADED, OPENING, OPENED, DESTROYED,
    }

    public MediatedInterstitial(Context context, MediationAdapters.InterstitialAdapterHolder adapter, AdProvider provider, Listener listener) {
        this.context = context;
        this.adapter = adapter;

        this.provider = provider;
        this.listener = listener;
        this.loadTimeoutMillis = SyncState.getLong("medinloti", 5000);
        this.openTimeoutMillis = SyncState.getLong("medinshoti", 3000);
    }

    public final void failOpen(AdError error) {
        // Only an ad that is opening can fail to open. The failure is added to the stored event
        // directly and flagged to send now, and then the manager is released.
        if (checkState(EnumSet.of(State.OPENING), "failed to open: " + error)) {
            destroy();
            InterstitialManager.MediatedListener mediatedListener = (InterstitialManager.MediatedListener) listener;
            MediationEventStore store = MediationEventStore.getInstance();
            String adId = mediatedListener.manager.adId;
            l data = mediatedListener.provider.data;
            // Holding the store's lock keeps the find, change and save of the event together.
            synchronized (store) {
                MediationEventStore.StoredEvent event = store.findEvent(adId);
                if (event != null) {
                    // Record the failure and send the event right away.
                    event.addRecord(data, error.resultCode);
                    event.state = MediationEventStore.EventState.SEND_NOW;
                    store.saveEvent(event);
                }
            }
            mediatedListener.manager.releaseAll();
        }
    }

    public final void destroy() {
        // A second call neither logs nor calls the adapter again, and adapter errors are only
        // logged.
        if (state != State.DESTROYED) {
            Log.println(Log.DEBUG, "AppBrain", "Destroying mediated interstitial from " + provider.getNetwork());
            state = State.DESTROYED;
            try {
                adapter.adapter.onDestroy();
            } catch (Throwable e) {
                Log.println(Log.INFO, "AppBrain", "Error destroying interstitial: " + adapter.adType + ", " + e);
            }
        }
    }

    public final void failLoad(AdError error) {
        // A failure while opening counts as an open failure, so the manager is released rather
        // than trying the next provider.
        if (state == State.OPENING) {
            failOpen(error);
            return;
        }
        if (checkState(EnumSet.of(State.LOADING, State.LOADING_TIMEOUT), "failed to load: " + error)) {
            destroy();
            ((InterstitialManager.MediatedListener) listener).onFailed(error);
        }
    }

    @Override
    public final void onAdLoaded() {
        // A load that arrives after the timeout still counts, and the manager decides whether it
        // wins.
        if (checkState(EnumSet.of(State.LOADING, State.LOADING_TIMEOUT), "loaded")) {
            state = State.LOADED;
            ((InterstitialManager.MediatedListener) listener).onLoaded(this);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        failLoad(error);
    }

    @Override
    public final void onAdOpened() {
        if (checkState(EnumSet.of(State.OPENING), "opened")) {
            state = State.OPENED;
            ((InterstitialManager.MediatedListener) listener).onOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        if (checkState(EnumSet.of(State.OPENED), "clicked")) {
            ((InterstitialManager.MediatedListener) listener).onClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing is accepted before the open callback too, e.g. when an adapter closes without
        // reporting that it opened.
        if (checkState(EnumSet.of(State.OPENING, State.OPENED), "closed")) {
            destroy();
            ((InterstitialManager.MediatedListener) listener).onClosed();
        }
    }

    /** Shows the loaded ad; the open timeout starts, and an adapter that can't show fails the open. */
    public final boolean show() {
        if (!checkState(EnumSet.of(State.LOADED), "show")) {
            return false;
        }
        // The state changes, and the open timeout is posted, before showInterstitial, so adapter
        // callbacks made during that call are accepted.
        state = State.OPENING;
        DeviceInfo.mainHandler.postDelayed(new InterstitialShowTimeoutRunnable(this), openTimeoutMillis);
        boolean shown = false;
        try {
            shown = adapter.adapter.showInterstitial();
        } catch (Throwable e) {
            Log.println(Log.INFO, "AppBrain", "Error showing interstitial: " + adapter.adType + ", " + e);
        }
        // A false result or a throw fails the open, which destroys the ad and releases the
        // manager.
        if (!shown) {
            failOpen(AdError.ERROR);
        }
        return shown;
    }

    public final boolean checkState(Set<State> allowed, String message) {
        // Callers run on the UI thread, and the state field has no other guard.
        DeviceInfo.ensureUiThread();
        message = "Mediated interstitial from " + provider.getNetwork() + " " + message;
        if (allowed.contains(state)) {
            Log.println(Log.DEBUG, "AppBrain", message);
            return true;
        }
        Log.println(Log.DEBUG, "AppBrain", message + ", but ignoring because of unexpected state: " + state);
        return false;
    }
}
