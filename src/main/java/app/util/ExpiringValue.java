/*
 * Caches a Supplier's value. refresh calls the supplier only when more than ttlMs of elapsed
 * realtime has passed since the last call. get returns whatever was last stored, which is null
 * before the first refresh.
 */
package app.util;

import android.os.SystemClock;

public final class ExpiringValue implements Refreshable {
  public final Supplier supplier;
  public final long ttlMs;
  public long lastUpdate = Long.MIN_VALUE;
  public Object value;

  public ExpiringValue(long ttlMs, Supplier supplier) {
    this.ttlMs = ttlMs;
    this.supplier = supplier;
  }

  @Override
  public final synchronized Object get() {
    return value;
  }

  @Override
  public final synchronized void refresh() {
    long ts = SystemClock.elapsedRealtime();
    if (lastUpdate < ts - ttlMs) {
      lastUpdate = ts;
      value = supplier.get();
    }
  }
}
