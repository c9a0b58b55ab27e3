package sdk.ads;

/** What loads a banner's ads (BannerConfig.adLoader): told when the banner shows or hides, and when it goes. */
public interface AdController {
    void onDestroy();

    void onVisibilityChanged(boolean visible);
}
