/*
 * Applies a frequency cap to ad offers, using a Timing config that holds a minimum wait in
 * milliseconds and a probability scale. buildFrequencyConfig reads both values from SyncState.
 * isOfferAllowed checks a global gate, the time since a stored preference and a random draw, and
 * recordOffer stores the offer and impression times when an offer passes.
 */
package ads.layout;

import d.b.a0.s;
import ad.tracking.SessionEvent;
import app.util.App;
import app.util.FilePrefs;
import app.util.FilePrefsEditor;

public final class OfferFrequency {
    private static final String LAST_OFFER_TIME = "last_offer_time";
    private static final String LAST_IMPRESSION_TIME = "last_intload_time";

    public static SessionEvent.Timing buildFrequencyConfig(String startPref, int defaultStartSeconds,
                                                           String scalePref) {
        SyncState config = SyncState.SyncStateHolder.instance;
        // The setting is in seconds, so a default of 60 becomes 60000 ms. The scale defaults to
        // 1.0, and with that value every random draw in isOfferAllowed passes.
        long startMillis = config.getInt(startPref, defaultStartSeconds) * 1000L;
        double scale = config.getDouble(scalePref, 1.0);
        s.a builder = SessionEvent.Timing.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        SessionEvent.Timing timing = (SessionEvent.Timing) builder.instance;
        timing.bits |= 1;
        timing.startMillis = startMillis;
        builder.copyOnWrite();
        SessionEvent.Timing scaledTiming = (SessionEvent.Timing) builder.instance;
        scaledTiming.bits |= 2;
        scaledTiming.scale = scale;
        return (SessionEvent.Timing) builder.build();
    }

    public static boolean isOfferAllowed(String pref, SessionEvent.Timing frequencyConfig) {
        // The feature gate and ScreenFactory can refuse before any timing check. A null config
        // means no cap beyond those two.
        if (!FeatureGate.INSTANCE.isEnabled() || !ScreenFactory.isAllowed())
            return false;

        if (frequencyConfig == null)
            return true;
        SyncState config = SyncState.SyncStateHolder.instance;
        FilePrefs prefs = App.INSTANCE.getSdkPrefs();

        long lastOfferTime = prefs.getLong(pref, 0);
        long now = System.currentTimeMillis();
        // A stored time ahead of the clock is reset to 0, and that call skips the wait check and
        // goes straight to the random draw.
        if (lastOfferTime > now) {
            // The stored time lies in the future; reset it.
            FilePrefsEditor edit = new FilePrefsEditor(prefs);
            edit.putLong(pref, 0);
            App.applyEditor(edit);
        } else if (lastOfferTime > now - frequencyConfig.startMillis) {
            // Minimum waiting time has not yet passed.
            return false;
        }
        // Passes with probability scale: 0.25 allows about a quarter of calls, and 0 never passes.
        return Math.random() < frequencyConfig.scale;
    }

    private OfferFrequency() {

    }

    /**
     * Returns whether the given offer is allowed and updates the offer time prefs.
     */
    public synchronized boolean recordOffer(SessionEvent.Timing frequencyConfig, long impressionTime) {
        boolean result = isOfferAllowed(LAST_OFFER_TIME, frequencyConfig);
        if (result) {
            SyncState config = SyncState.SyncStateHolder.instance;
            FilePrefs prefs = App.INSTANCE.getSdkPrefs();
            FilePrefsEditor edit = new FilePrefsEditor(prefs);
            edit.putLong(LAST_IMPRESSION_TIME, impressionTime);
            edit.putLong(LAST_OFFER_TIME, System.currentTimeMillis());
            App.applyEditor(edit);
        }
        return result;
    }

    public static final class InstanceHolder {
        public static final OfferFrequency INSTANCE = new OfferFrequency();
    }
}
