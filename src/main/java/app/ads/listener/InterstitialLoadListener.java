package app.ads.listener;

import com.cyrevik.hivavpn.view.MainActivity;

public class InterstitialLoadListener extends d.f.b.c.a.a {
  public final MainActivity activity;

  public InterstitialLoadListener(MainActivity activity) {

    this.activity = activity;
  }

  @Override
  public void b() {
    // Request a new interstitial
    activity.adMobInterstitial.a(new d.f.b.c.a.c_2.a().a());
  }
}
