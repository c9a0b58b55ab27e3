package ads.sdk.tracking;

/** Where a show came from when something other than the app's own call asked for it; the builder's shows have none. */
public final class AdRequest {
}
