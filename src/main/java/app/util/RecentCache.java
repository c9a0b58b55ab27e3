package app.util;

import java.util.LinkedHashMap;

/** Holds at most the 100 most recently accessed entries. */
public final class RecentCache implements ResultListener {
  private static final int MAX_ENTRIES = 100;

  public final LinkedHashMap<String, Void> lruMap =
    new BoundedLruMap<String, Void>(
      (int) Math.ceil(MAX_ENTRIES / 0.75f) + 1, MAX_ENTRIES);
}
