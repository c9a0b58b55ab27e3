/*
 * Fails a mediated interstitial load with AdError.TIMEOUT if it is still LOADING when this runs.
 */
package app.mediation.events;

import android.util.Log;

public final class InterstitialTimeoutRunnable implements Runnable {
  public final MediatedInterstitial interstitial;

  @Override
  public void run() {
      if (interstitial.state != MediatedInterstitial.State.LOADING) {
          return;
      }

      // The state changes before the listener is told, so a second run for the same load returns
      // at the check above.
      interstitial.state = MediatedInterstitial.State.LOADING_TIMEOUT;
      Log.d("AppBrain", "Timeout loading mediated interstitial from "
              + interstitial.provider.getNetwork());
      ((InterstitialManager.MediatedListener) interstitial.listener).onFailed(AdError.TIMEOUT);
  }

  public InterstitialTimeoutRunnable(MediatedInterstitial interstitial) {
    this.interstitial = interstitial;
  }
}
