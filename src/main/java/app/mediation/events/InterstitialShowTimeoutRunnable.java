/*
 * Records a show timeout for a mediated interstitial that is still OPENING when this runs; in any
 * other state it does nothing.
 */
package app.mediation.events;

import android.util.Log;

import app.ads.mediation.AdResultCode;

public final class InterstitialShowTimeoutRunnable implements Runnable {
  public final MediatedInterstitial interstitial;

  @Override
  public void run() {
      if (interstitial.state == MediatedInterstitial.State.OPENING) {
          Log.d("AppBrain", "Timeout showing mediated interstitial from "
                  + interstitial.provider.getNetwork());

          InterstitialManager.MediatedListener listener = (InterstitialManager.MediatedListener) interstitial.listener;

          MediationEventStore store = MediationEventStore.getInstance();
          String adId = listener.manager.adId;
          d.b.a0.l data = listener.provider.data;
          // The lookup, record and save run under the store's lock so they act as one step on the
          // stored event, and an event no longer found for the ad id is skipped.
          synchronized (store) {
              MediationEventStore.StoredEvent storedEvent = store.findEvent(adId);
              if (storedEvent != null) {
                  storedEvent.addRecord(data, AdResultCode.TIMEOUT);
                  store.saveEvent(storedEvent);
              }
          }
      }
  }

  public InterstitialShowTimeoutRunnable(MediatedInterstitial interstitial) {
    this.interstitial = interstitial;
  }
}
