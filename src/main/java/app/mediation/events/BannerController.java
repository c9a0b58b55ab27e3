/*
 * Runs a waterfall of mediated banner networks for one placement, trying one network at a time
 * until one loads. create registers the placement with MediationEventStore and asks ConfigCache
 * for the mediation config, and BannerLoadListener feeds that config to the selector and calls
 * loadNext. Each try is an AdAttempt whose BannerAdapterCallback reports back; a failure or
 * timeout calls onLoadFailed, which records the result and calls loadNext again. A loaded banner
 * cancels the other attempts and schedules refreshRunnable, and destroy stops everything.
 */
package app.mediation.events;

import android.content.Context;
import android.util.Log;

import ad.tracking.AdSettings.AdFormat;
import app.ads.mediation.AdProvider;
import app.mediation.AdRequest;
import app.util.DeviceInfo;
import ads.layout.ListenerAdapter;
import ads.layout.SyncState;

import com.appbrain.mediation.AppBrainBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerController {

    public interface Listener {
    }

    public final Context context;
    public final AdRequest placement;
    public final String placementId;
    public final Listener listener;
    public final WeightedSelector selector = new WeightedSelector();
    // Load attempts that were started for the current banner.
    public final List<AdAttempt> attempts = new ArrayList<AdAttempt>();
  public final long loadTimeoutMs;
  /**
   * Runs on the main handler after a banner has loaded, and goes through the listener's owner to
   * drop the current banner and load a new one, unless the controller was destroyed in the
   * meantime.
   */
  public final Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      if (!destroyed) {
        ((ListenerAdapter) listener).owner.releaseBanner();
        ((ListenerAdapter) listener).owner.loadBanner();
      }
    }
  };
  public final long refreshDelayMs;
  public boolean destroyed;
  public MediationAdapters.BannerAdapterHolder loadedBanner;
  public boolean preferRefresh = true;
  public boolean timeoutScheduled;

  public BannerController(Context context, AdRequest placement, String placementId,
                           Listener listener) {
    this.context = context;
    this.placement = placement;
    this.placementId = placementId;
    this.listener = listener;
    // The load timeout and refresh delay come from synced settings, with 5000 and 60000 ms passed
    // as fallbacks.
    this.loadTimeoutMs = SyncState.getLong("medbaloti", 5000);
    this.refreshDelayMs = SyncState.getLong("medbarefti", 60000);
  }

  public static BannerController create(Context context, AdRequest placement, Listener listener) {
    String placementId =
        MediationEventStore.getInstance().addEvent(placement, AdFormat.BANNER);
    final BannerController bannerController =
        new BannerController(context, placement, placementId, listener);
    if (ConfigCache.instance == null) {
      ConfigCache.instance = new ConfigCache();
    }
    ConfigCache.instance.load(bannerController.placement, AdFormat.BANNER,
        new BannerLoadListener(bannerController));
    return bannerController;
  }

  public void onLoadFailed(AdProvider provider, AdError failureReason) {
    Log.d("AppBrain", "Failed to load mediated banner from " + provider.getNetwork() + ": " +
        failureReason);
    MediationEventStore.getInstance()
        .updateWithResult(placementId, provider.data, failureReason);
    loadNext();
  }

  public void loadNext() {
    // Once a banner is loaded, late failures from other attempts must not start new loads.
    if (loadedBanner != null) {
      return;
    }
    // At most one attempt is LOADING at a time, but a TIMEOUT attempt no longer blocks, so the
    // next network is tried while the timed-out one may still finish.
    for (AdAttempt attempt : attempts) {
      if (attempt.state == AttemptState.LOADING) {
        return;
      }
    }
    final AdProvider provider = selector.pick();
    if (provider == null) {
      boolean hasTimeout = false;
      for (AdAttempt other : attempts) {
        if (other.state == AttemptState.TIMEOUT) {
          hasTimeout = true;
          break;
        }
      }
      if (hasTimeout) {
        // Some networks that timed out might still just be loading, so delay before failing.
        if (!timeoutScheduled) {
          // The flag keeps repeated exhausted passes from scheduling more than one
          // LoadTimeoutRunnable.
          timeoutScheduled = true;
          DeviceInfo.mainHandler.postDelayed(new LoadTimeoutRunnable(this),
              SyncState.getLong("medbawati", 5000));
        }
        return;
      }

      // No ad network left to try.
      MediationEventStore.getInstance().forceSend(placementId);
      ((ListenerAdapter) listener).onLoaded(null);
      return;
    }
    Log.d("AppBrain", "Loading mediated banner from " + provider.getNetwork());
    MediationAdapters.BannerAdapterHolder holder = MediationAdapters.createBannerAdapter(provider);
    if (holder == null) {
      // A missing adapter counts as a failure and moves straight on to the next network, recursing
      // through onLoadFailed into loadNext.
      onLoadFailed(provider, AdError.ADAPTER_NOT_FOUND);
      return;
    }
    String idToUse;
    // preferRefresh starts true, so the provider's settings are used unless that flag is cleared
    // and it has no-fill settings.
    if (preferRefresh || !provider.hasNoFillSettings()) {
      idToUse = provider.settings;
    } else {
      idToUse = provider.noFillSettings;
    }
    final AdAttempt adAttempt = new AdAttempt(holder);
    attempts.add(adAttempt);
    AppBrainBannerAdapter.BannerAdapterListener adCallback =
        new BannerAdapterCallback(this, adAttempt, provider);
    boolean loading;
    // An adapter that throws is treated like one that declined to load.
    try {
      loading = holder.adapter.loadBanner(context, idToUse, adCallback);
    } catch (Throwable e) {
      Log.i("AppBrain", "Error creating banner: " + holder.adType + ", " + e);
      loading = false;
    }
    if (loading) {
      DeviceInfo.mainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
            // Only an attempt that is still LOADING times out. Marking it TIMEOUT before
            // onLoadFailed lets loadNext move on, and because the attempt is not destroyed, its
            // callback can still report a load.
            if (adAttempt.state == AttemptState.LOADING) {
                adAttempt.state = AttemptState.TIMEOUT;
                onLoadFailed(provider, AdError.TIMEOUT);
            }
          }
        }, loadTimeoutMs);
        return;
    }
    // The adapter never started loading, so it is destroyed at once and the failure moves the
    // waterfall on.
    adAttempt.adapter.destroy();
        adAttempt.state = AttemptState.DESTROYED;
    onLoadFailed(provider, AdError.ERROR);
  }

  /** The end of the banner: no more refreshes or loads, and its networks' banners are destroyed. */
  public void destroy() {
    destroyed = true;
    DeviceInfo.mainHandler.removeCallbacks(refreshRunnable);
    cancelAll();
    if (loadedBanner != null) {
      loadedBanner.destroy();
    }
  }

  public void cancelAll() {
    for (AdAttempt attempt : attempts) {
        if (attempt.state == AttemptState.LOADING || attempt.state == AttemptState.TIMEOUT) {
            AdAttempt.destroyAttempt(attempt);
      }
    }
    // LOADED and DESTROYED attempts are left as they are, but they are dropped from the list as
    // well.
    attempts.clear();
  }

    public enum AttemptState {
        LOADING,
        TIMEOUT,
        LOADED,
        DESTROYED;
    }

    public static final class AdAttempt {
        public AttemptState state = AttemptState.LOADING;
        public final MediationAdapters.BannerAdapterHolder adapter;

        public AdAttempt(MediationAdapters.BannerAdapterHolder adapter) {
            this.adapter = adapter;
        }

        public static void destroyAttempt(AdAttempt attempt) {
            attempt.adapter.destroy();
            attempt.state = AttemptState.DESTROYED;
        }
    }
}
