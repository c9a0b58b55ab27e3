/*
 * Answers whether an ad unit is mediated by checking it against a set of ad units parsed from a
 * synced setting, and re-parses that setting only when the sync record time changes.
 */
package app.mediation.events;

import app.mediation.AdRequest;
import ads.layout.SyncState;

import java.util.HashSet;
import java.util.Set;

public final class AdUnitFilter {
    public static final AdUnitFilter INSTANCE = new AdUnitFilter();
    public final Set<AdRequest> adUnitIds = new HashSet<>();
    public long lastUpdate;

    /**
     * A null ad unit is never mediated.
     */
    public final synchronized boolean isMediated(AdRequest adUnit) {
        if (adUnit == null) {
            return false;
        }
        long lastUpdate = SyncState.SyncStateHolder.instance.lastRecordTime;
        // A changed record time rebuilds the set. Space-separated ids that fail to parse are
        // dropped, and a missing setting leaves the set empty.
        if (this.lastUpdate != lastUpdate) {
            this.lastUpdate = lastUpdate;
            adUnitIds.clear();
            String value = SyncState.getString("medadids", null);
            if (value != null) {
                for (String id : value.split(" ")) {
                    AdRequest adUnit2 = AdRequest.parse(id);
                    if (adUnit2 != null) {
                        adUnitIds.add(adUnit2);
                    }
                }
            }
        }
        return adUnitIds.contains(adUnit);
    }
}
