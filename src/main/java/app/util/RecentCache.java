/*
 * Bitmap cache keyed by string, with values held through soft references so the garbage collector
 * can reclaim them.
 */
package app.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/** Holds at most the 100 most recently accessed entries. */
public final class RecentCache implements ResultListener {
  private static final int MAX_ENTRIES = 100;

  /**
   * ceil(100 / 0.75) + 1 = 135 slots; 135 × 0.75 = 101.25, so 100 entries never trigger a rehash.
   */
  public final LinkedHashMap<String, SoftReference<Bitmap>> entries =
    new BoundedLruMap<String, SoftReference<Bitmap>>(
      (int) Math.ceil(MAX_ENTRIES / 0.75f) + 1, MAX_ENTRIES);
}
