/*
 * Ends a banner waterfall that waited on timed-out networks: unless a banner loaded or the
 * controller was destroyed meanwhile, it forces the events to send and reports no banner.
 */
package app.mediation.events;

import ads.layout.ListenerAdapter;

public final class LoadTimeoutRunnable implements Runnable {
  public final BannerController controller;

  @Override
  public void run() {
      if (controller.destroyed || controller.loadedBanner != null) {
          return;
      }
      MediationEventStore.getInstance().forceSend(controller.placementId);
      ((ListenerAdapter) controller.listener).onLoaded(null);
  }

  public LoadTimeoutRunnable(BannerController controller) {
    this.controller = controller;
  }
}
