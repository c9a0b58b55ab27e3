/*
 * Edits a FilePrefs store's two in-memory maps directly under the store's own lock, so a put is
 * visible to readers at once, before any apply. apply only counts the edit and schedules at most
 * one delayed DeferredWrite. The file itself is written later on the background executor by
 * FilePrefs.write, which returns early when savedEditCount already covers editCount.
 */
package app.util;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * {@link android.content.SharedPreferences.Editor} for {@link FilePrefs}.
 */
public final class FilePrefsEditor implements SharedPreferences.Editor {

  public final FilePrefs store;

  public FilePrefsEditor(FilePrefs store) {
    this.store = store;
  }

  @Override
  public final boolean commit() {
    // Synchronous call is the same as an asynchronous call.
    apply();
    // Nothing has reached the file when this returns; true only means a write was scheduled,
    // exactly as apply does.
    return true;
  }

  @Override
  public final void apply() {
    // Counting first matters: a write already in progress saved the older count, so the write
    // scheduled for this edit is not skipped as already done.
    store.editCount.incrementAndGet();
    FilePrefs prefs = store;
    // Batch the writes if there are many sequential calls to apply and make the call asynchronous.
    if (prefs.writeScheduled.compareAndSet(false, true)) {
      // The flag stays true until DeferredWrite clears it, so every apply within those 100 ms on
      // the main handler shares one write; an apply after the clear schedules a new one.
      DeviceInfo.mainHandler.postDelayed(new DeferredWrite(prefs), 100);
    }
  }

  @Override
  public final SharedPreferences.Editor putString(String key, String value) {
    synchronized (store) {
      return store.stringValues.put(key, value) == null ? this : this;
    }
  }

  @Override
  public final SharedPreferences.Editor putStringSet(String key,
                Set values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final SharedPreferences.Editor putInt(String key, int value) {
    synchronized (store) {
      return store.longValues.put(key, Long.valueOf(value)) == null ? this : this;
    }
  }

  @Override
  public final SharedPreferences.Editor putLong(String key, long value) {
    synchronized (store) {
      return store.longValues.put(key, Long.valueOf(value)) == null ? this : this;
    }
  }

  @Override
  public final SharedPreferences.Editor putFloat(String key, float value) {
    synchronized (store) {
      // The float is kept as its int bit pattern widened to long, so reading it back needs
      // Float.intBitsToFloat on getInt.
      return store.longValues.put(key,
          Long.valueOf(Float.floatToIntBits(value))) == null ? this : this;
    }
  }

  @Override
  public final SharedPreferences.Editor putBoolean(String key, boolean value) {
    synchronized (store) {
      // Booleans become 1 or 0, the same encoding importFrom uses for Boolean values.
      return store.longValues.put(key, Long.valueOf(value ? 1 : 0)) == null ? this : this;
    }
  }

  @Override
  public final SharedPreferences.Editor remove(String key) {
    synchronized (store) {
      // The key may be in either map.
      store.stringValues.remove(key);
      store.longValues.remove(key);
      return this;
    }
  }

  @Override
  public final SharedPreferences.Editor clear() {
    synchronized (store) {
      store.stringValues.clear();
      store.longValues.clear();
      return this;
    }
  }
}
