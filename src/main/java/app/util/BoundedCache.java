/*
 * Pairs a ServerConfig with an index, lastIndex, that is -1 until some code sets it.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache {
    static {
        new LinkedHashMap() {
            @Override
            public final boolean removeEldestEntry(Map.Entry entry) {
                return this.size() > 100;
            }
        };
    }

    public final ServerConfig backing;
    public int lastIndex;

    public BoundedCache(ServerConfig urlConfig) {
        this.lastIndex = -1;
        this.backing = urlConfig;
    }
}
