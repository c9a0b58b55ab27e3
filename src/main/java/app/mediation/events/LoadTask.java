/*
 * Starts an interstitial load by fetching the mediation config for the manager's ad unit. It
 * creates the shared config cache on first use and hands the result to the manager's config
 * callback.
 */
package app.mediation.events;

import app.mediation.AdRequest;
import ad.tracking.AdSettings;

public final class LoadTask implements Runnable {
    public final InterstitialManager manager;
    public LoadTask(InterstitialManager manager) {
        this.manager = manager;
    }
    @Override
    public final void run() {
        AdRequest adUnit = this.manager.adUnit;
        AdSettings.AdFormat adFormat = AdSettings.AdFormat.INTERSTITIAL;
        if (ConfigCache.instance == null) {
            ConfigCache.instance = new ConfigCache();
        }
        ConfigCache.instance.load(adUnit, adFormat, new InterstitialManager.ConfigCallback(this.manager));
    }
}
