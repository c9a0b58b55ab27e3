/*
 * Receives the mediation config for a BannerController and starts its waterfall, unless the
 * controller was destroyed first.
 */
package app.mediation.events;

import ads.layout.ListenerAdapter;
import app.ads.mediation.MediationConfig;
import app.util.ImageLoadCallback;

public final class BannerLoadListener implements ImageLoadCallback<MediationConfig> {
  public final BannerController controller;

  @Override
  public void accept(MediationConfig response) {
      if (controller.destroyed) {
          return;
      }
      if (response == null || response.getItemsCount() == 0) {
          // Nothing to mediate.
          ((ListenerAdapter) controller.listener).loadFailed();
      } else {
          // The config's label is stored with the placement's event before the first network is
          // tried.
          MediationEventStore.getInstance()
                  .setConfigLabel(controller.placementId, response.label_);
          controller.selector.update(response);
          controller.loadNext();
      }
  }

  public BannerLoadListener(BannerController controller) {
    this.controller = controller;
  }
}
