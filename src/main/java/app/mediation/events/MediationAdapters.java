/*
 * Creates the per-network adapter objects used by banner and interstitial mediation, and builds
 * AdSettings for a request. The built-in cross-promotion adapters are constructed directly, and
 * every other network's adapter is loaded by class name through instantiateAdapter. A network
 * whose adapter class is not bundled therefore yields null instead of a crash. The holders pair an
 * adapter with its network for logging.
 */
package app.mediation.events;

import android.util.Log;

import ad.tracking.AdSettings;
import ad.tracking.AdSettings.AdFormat;
import app.ads.mediation.AdNetwork;
import app.ads.mediation.AdProvider;
import app.mediation.AdRequest;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

public final class MediationAdapters {

  /**
   * Pairs a banner adapter with its network; BannerController destroys cancelled or finished
   * attempts through this holder.
   */
  public static final class BannerAdapterHolder {
      public final AppBrainBannerAdapter adapter;
      public final AdNetwork adType;

      public BannerAdapterHolder(AppBrainBannerAdapter adapter, AdNetwork adType) {
          this.adapter = adapter;
          this.adType = adType;
      }

    public void destroy() {
      // Any Throwable from the network code, errors included, is caught and logged, so a failing
      // teardown can't stop the caller from cleaning up the other attempts.
      try {
        adapter.onDestroy();
      } catch (Throwable e) {
        Log.i("AppBrain", "Error destroying banner: " + adType + ", " + e);
      }
    }

    @Override
    public String toString() {
      return adType + " adapter (safely wrapped)";
    }
  }

    /**
     * Returns null when the request has this format disabled, or when the format is neither
     * interstitial nor banner. The request's id goes in as the ad id.
     */
    public static AdSettings createSettings(AdRequest normalizedRequest, AdFormat format) {
        boolean enabled;
        switch (format) {
            case INTERSTITIAL:
                enabled = normalizedRequest.interstitialEnabled;
                break;
            case BANNER:
                enabled = normalizedRequest.bannerEnabled;
                break;
            default:
                enabled = false;
        }
        if (!enabled) {
            return null;
        }
        AdSettings.Builder builder = AdSettings.newBuilder()
                .setFormat(format)
                .setAdId(normalizedRequest.id);
        return (AdSettings) builder.build();
    }

  /**
   * Creates an adapter for the provider's ad network. Returns null if the provider has no
   * network or the adapter could not be created.
   */
  public static BannerAdapterHolder createBannerAdapter(AdProvider adProvider) {
    if (!adProvider.hasNetwork()) {
      return null;
    }
    AdNetwork adType = adProvider.getNetwork();
    AppBrainBannerAdapter bannerAdapter = null;
    String adapterName = null;
    // Networks not listed here, such as CHARTBOOST, which only has an interstitial adapter, leave
    // both the adapter and the name null. The method then returns null, and BannerController
    // reports ADAPTER_NOT_FOUND.
    switch (adType) {
      case ADMOB:
        adapterName = "com.appbrain.mediation.AdMobAppBrainBannerAdapter";
        break;
      case APPBRAIN_CROSSPROMOTION:
        // The cross-promotion adapter is referenced directly, so it needs no lookup by name.
        bannerAdapter = new AppBrainAppBrainBannerAdapter();
        break;
      case FACEBOOK:
        adapterName = "com.appbrain.facebook.FacebookAppBrainBannerAdapter";
        break;
      case INMOBI:
        adapterName = "com.appbrain.inmobi.InMobiAppBrainBannerAdapter";
        break;
      case MOPUB:
        adapterName = "com.appbrain.mopub.MoPubAppBrainBannerAdapter";
        break;
      default:
        break;
    }
    // A name whose class can't be created also gives null here, which leads to the same null
    // return.
    if (adapterName != null) {
      bannerAdapter = (AppBrainBannerAdapter) instantiateAdapter(adapterName);
    }
    if (bannerAdapter == null) {
      return null;
    }
    return new BannerAdapterHolder(bannerAdapter, adType);
  }

  /**
   * Creates an adapter for the provider's ad network. Returns null if the provider has no
   * network or the adapter could not be created.
   */
  public static InterstitialAdapterHolder createInterstitialAdapter(AdProvider adProvider) {
    if (!adProvider.hasNetwork()) {
      return null;
    }
    AdNetwork adType = adProvider.getNetwork();
    AppBrainInterstitialAdapter interstitialAdapter = null;
    String adapterName = null;
    // Same mapping as for banners, plus CHARTBOOST; the class names differ per format.
    switch (adType) {
      case ADMOB:
        adapterName = "com.appbrain.mediation.AdMobAppBrainInterstitialAdapter";
        break;
      case APPBRAIN_CROSSPROMOTION:
        interstitialAdapter = new AppBrainAppBrainInterstitialAdapter();
        break;
      case FACEBOOK:
        adapterName = "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter";
        break;
      case CHARTBOOST:
        adapterName = "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter";
        break;
      case INMOBI:
        adapterName = "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter";
        break;
      case MOPUB:
        adapterName = "com.appbrain.mopub.MoPubAppBrainInterstitialAdapter";
        break;
      default:
        break;
    }
    if (adapterName != null) {
      interstitialAdapter = (AppBrainInterstitialAdapter) instantiateAdapter(adapterName);
    }
    if (interstitialAdapter == null) {
      return null;
    }
    return new InterstitialAdapterHolder(interstitialAdapter, adType);
  }

  /**
   * Class.forName throws when the class is absent, and newInstance throws when there is no
   * accessible no-argument constructor. Either way the Throwable is logged and null is returned,
   * so adapters that are not bundled are simply unavailable.
   */
  public static Object instantiateAdapter(String adapterName) {
    try {
      return Class.forName(adapterName).newInstance();
    } catch (Throwable e) {
      Log.i("AppBrain", "Could not create " + adapterName + ", " + e);
    }
    return null;
  }

  /**
   * Interstitial counterpart of BannerAdapterHolder, without the guarded destroy.
   */
  public static final class InterstitialAdapterHolder {
    public final AdNetwork adType;
    public final AppBrainInterstitialAdapter adapter;

    public InterstitialAdapterHolder(AppBrainInterstitialAdapter adapter, AdNetwork adType) {
      this.adapter = adapter;
      this.adType = adType;
    }
  }
}
