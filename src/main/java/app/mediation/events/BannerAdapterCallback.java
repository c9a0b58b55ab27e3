/*
 * Receives one network adapter's banner events for a single load attempt and applies them to the
 * owning BannerController on the UI thread. Each callback checks the attempt's state first, so
 * events that come after the attempt was destroyed or superseded are ignored.
 */
package app.mediation.events;

import android.util.Log;

import com.appbrain.mediation.AppBrainBannerAdapter;

import ads.layout.ListenerAdapter;
import app.ads.mediation.AdProvider;
import app.util.DeviceInfo;

public final class BannerAdapterCallback implements AppBrainBannerAdapter.BannerAdapterListener {
  public final BannerController.AdAttempt attempt;
  public final AdProvider provider;
  public final BannerController controller;

  @Override
  public void onAdLoaded() {
      DeviceInfo.ensureUiThread();
      // A TIMEOUT attempt is still accepted, because the controller only stopped waiting for it,
      // so a late load can still become the shown banner.
      if (attempt.state == BannerController.AttemptState.LOADING
              || attempt.state == BannerController.AttemptState.TIMEOUT) {
          Log.d("AppBrain", "Successfully loaded mediated banner from " + provider.getNetwork());
          // The state must be LOADED before cancelAll runs, since cancelAll destroys attempts that
          // are still LOADING or TIMEOUT and would otherwise destroy this one too.
          attempt.state = BannerController.AttemptState.LOADED;
          controller.cancelAll();
          MediationEventStore instance = MediationEventStore.getInstance();
          instance.markLoaded(controller.placementId, provider.data);
          instance.markSendSoon(controller.placementId);
          instance.markShown(controller.placementId, provider.data);

          controller.loadedBanner = attempt.adapter;
          ((ListenerAdapter) controller.listener)
                  .onLoaded(controller.loadedBanner.adapter.getView());
          // Schedules the controller's refresh, which releases this banner and starts a fresh load
          // after refreshDelayMs.
          DeviceInfo.mainHandler.postDelayed(controller.refreshRunnable, controller.refreshDelayMs);
      }
  }

  @Override
  public void onClick() {
      DeviceInfo.ensureUiThread();
      // Clicks are recorded and forwarded only for an attempt that became LOADED.
      if (attempt.state == BannerController.AttemptState.LOADED) {
          Log.d("AppBrain", "Mediated banner from " + provider.getNetwork() + " clicked");
          MediationEventStore.getInstance()
                  .recordClick(controller.placementId);
          ((ListenerAdapter) controller.listener).owner.bannerListener.a();
      }
  }

  /**
   * A failed load moves the waterfall on to the next network; one that already timed out has been
   * moved past, so it is only destroyed.
   */
  @Override
  public void onAdFailedToLoad() {
      DeviceInfo.ensureUiThread();
      BannerController.AttemptState state = attempt.state;
      if (state == BannerController.AttemptState.LOADING || state == BannerController.AttemptState.TIMEOUT) {
          BannerController.AdAttempt.destroyAttempt(attempt);
          if (state == BannerController.AttemptState.LOADING) {
              controller.onLoadFailed(provider, AdError.NO_FILL);
          }
      }
  }

  public BannerAdapterCallback(BannerController controller,
                        BannerController.AdAttempt attempt, AdProvider provider) {
    this.controller = controller;
    this.attempt = attempt;
    this.provider = provider;
  }
}
