package app.mediation.events;

import android.content.Context;
import android.util.Log;

import ads.layout.SyncState;
import app.mediation.message.DataBytes;
import app.ads.mediation.AdProvider;
import app.util.DeviceInfo;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.EnumSet;
import java.util.Set;

/**
 * One provider's interstitial request; the instance is also the callback given to the adapter.
 * State stays null until the manager sets LOADING.
 */
public class MediatedInterstitial implements AppBrainInterstitialAdapter.a {
    public final long loadTimeoutMillis;
    public final long openTimeoutMillis;
    public final Context context;
    public final AdProvider config;
    public final Adapters.InterstitialAdapterHolder adapter;
    public final Listener listener;
    public State state;

    public interface Listener {

    }

    public enum State {
        LOADING, LOADING_TIMEOUT, LOADED, OPENING, OPENED, DESTROYED,
    }

    public MediatedInterstitial(Context context, Adapters.InterstitialAdapterHolder adapter, AdProvider config, Listener listener) {
        this.context = context;
        this.adapter = adapter;

        this.config = config;
        this.listener = listener;
        // Remote config values; defaults are 5000 ms to load and 3000 ms to open.
        this.loadTimeoutMillis = SyncState.getLong("medinloti", 5000);
        this.openTimeoutMillis = SyncState.getLong("medinshoti", 3000);
    }

    /**
     * Acts only while OPENING. The event is sent immediately and the whole manager is released, so
     * no other provider is tried.
     */
    public final void failOpen(AdError error) {
        if (checkState(EnumSet.of(State.OPENING), "failed to open: " + error)) {
            destroy();
            InterstitialManager.MediatedListener mediatedListener = (InterstitialManager.MediatedListener) listener;
            MediationEventStore store = MediationEventStore.getInstance();
            String adId = mediatedListener.manager.adId;
            DataBytes data = mediatedListener.provider.data;
            synchronized (store) {
                MediationEventStore.Event event = store.findEvent(adId);
                if (event != null) {
                    // Record the failure and send the event right away.
                    event.setResult(data, error.libError);
                    event.sendMode = MediationEventStore.SendMode.SEND_NOW;
                    store.saveEvent(event);
                }
            }
            mediatedListener.manager.releaseAll();
        }
    }

    /**
     * State is set first, so an adapter exception is only logged and repeat calls do nothing.
     */
    public final void destroy() {
        if (state != State.DESTROYED) {
            Log.println(Log.DEBUG, "AppBrain", "Destroying mediated interstitial from " + config.getNetwork());
            state = State.DESTROYED;
            try {
                adapter.adapter.onDestroy();
            } catch (Throwable e) {
                Log.println(Log.INFO, "AppBrain", "Error destroying interstitial: " + adapter.name + ", " + e);
            }
        }
    }

    /**
     * A failure arriving after opening began is treated as an open failure.
     */
    public final void failLoad(AdError error) {
        if (state == State.OPENING) {
            failOpen(error);
            return;
        }
        if (checkState(EnumSet.of(State.LOADING, State.LOADING_TIMEOUT), "failed to load: " + error)) {
            destroy();
            ((InterstitialManager.MediatedListener) listener).onFailed(error);
        }
    }

    /**
     * UI thread only. Logs and returns false when the state is not allowed, which drops late or
     * repeated callbacks.
     */
    public final boolean checkState(Set<State> allowed, String message) {
        DeviceInfo.ensureUiThread();
        message = "Mediated interstitial from " + config.getNetwork() + " " + message;
        if (allowed.contains(state)) {
            Log.println(Log.DEBUG, "AppBrain", message);
            return true;
        }
        Log.println(Log.DEBUG, "AppBrain", message + ", but ignoring because of unexpected state: " + state);
        return false;
    }
}
