/*
 * Holds ad providers with float weights taken from a MediationConfig, and draws them at random
 * without replacement in proportion to their weights. update refills the list, and each pick
 * removes the provider it returns.
 */
package app.mediation.events;

import app.ads.mediation.AdProvider;
import app.ads.mediation.MediationConfig;
import d.b.a0.r;

import java.util.ArrayList;
import java.util.List;

public class WeightedSelector {
    public static final class WeightedItem {
        public final AdProvider value;
        public final float weight;

        WeightedItem(AdProvider value, float weight) {
            this.value = value;
            this.weight = weight;
        }
    }

    public final List<WeightedItem> items = new ArrayList<>();

    // removes and returns a random item, chosen with probability proportional to its weight
    public final AdProvider pick() {
        if (items.isEmpty()) {
            return null;
        }

        float normalize = 0;
        for (WeightedItem item : items) {
            normalize += item.weight;
        }

        // For weights 1 and 3, normalize is 4. A value of 2.5 drops to 1.5 after the first item
        // and to -1.5 after the second, so the second is picked.
        float value = (float) (normalize * Math.random());
        for (WeightedItem item : items) {
            value -= item.weight;
            if (value < 0) {
                items.remove(item);
                return item.value;
            }
        }

        // Reached when float rounding leaves the value non-negative after every item, in which
        // case the last item is taken.
        return items.remove(items.size() - 1).value;
    }

    /**
     * Replaces all items, pairing items_[i] with values.c[i] after checkIndex(i).
     */
    public final void update(MediationConfig message) {
        items.clear();
        for (int i = 0, n = message.getItemsCount(); i < n; i++) {
            AdProvider provider = (AdProvider) message.items_.get(i);
            r values = (r) message.values_;
            values.checkIndex(i);
            items.add(new WeightedItem(provider, values.c[i]));
        }
    }
}
