package d.b;

/** The banner's listener (com.appbrain.AppBrainBanner): a() on a click, b(true) when a banner is shown, b(false) when none could be. */
public interface r {
    void a();

    void b(boolean shown);
}
