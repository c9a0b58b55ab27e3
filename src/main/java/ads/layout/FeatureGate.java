package ads.layout;

import app.util.App;

/** Whether the ad SDK is on: it is once its start has run. */
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public boolean isEnabled() {
        return App.INSTANCE.initState != App.InitState.UNINITIALIZED;
    }
}
