/*
 * Keeps an interstitial on hand by reusing the activity's adMobInterstitial object. Each time the
 * current ad is closed, it requests a fresh one with a default AdRequest.
 */
package app.ads.listener;

import com.cyrevik.hivavpn.view.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialLoadListener extends AdListener {
  public final MainActivity activity;

  public InterstitialLoadListener(MainActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    // Request a new interstitial
    activity.adMobInterstitial.loadAd(new AdRequest.Builder().build());
  }
}
