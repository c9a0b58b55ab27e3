/*
 * Map that iterates in access order and drops its least recently accessed entry once an insertion
 * pushes the size past maxEntries.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLruMap<K, V> extends LinkedHashMap<K, V> {
  private final int maxEntries;

  BoundedLruMap(int initialCapacity, int maxEntries) {
    super(initialCapacity, 0.75f, true);
    this.maxEntries = maxEntries;
  }

  @Override
  public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    return size() > maxEntries;
  }
}
