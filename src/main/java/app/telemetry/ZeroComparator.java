/*
 * Comparator that treats every pair as equal, so a stable sort leaves the order unchanged.
 */
package app.telemetry;

import java.util.Comparator;

public final class ZeroComparator implements Comparator {
    public ZeroComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return 0;
    }
}
