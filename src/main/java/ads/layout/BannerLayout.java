package ads.layout;

/** The banner's layout types; BannerConfig.BannerBase is one of its views. */
public final class BannerLayout {
    public abstract static class BannerView {
    }
}
