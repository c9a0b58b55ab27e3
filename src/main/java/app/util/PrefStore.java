package app.util;

import android.content.SharedPreferences;

// Value kept in prefs and fetched again once its stored timestamp is older than maxAgeMs.
public abstract class PrefStore<T> implements Refreshable {
  public final String timestampKey;
  public final long maxAgeMs;
  public T cachedValue;
  // set while a remote fetch is in progress
  public boolean refreshing;
  public boolean loaded;

  public PrefStore(String key, long maxAgeMs) {
    this.timestampKey = key + "_timestamp";
    this.maxAgeMs = maxAgeMs;
  }

  public final void ensureLoaded() {
    if (!loaded) {
      loaded = true;
      cachedValue = readValue(App.INSTANCE.getSdkPrefs());
    }
  }

  @Override
  public final synchronized T get() {
    ensureLoaded();
    return cachedValue;
  }

  // reads the value from prefs
  public abstract T readValue(FilePrefs prefs);

  // writes the value to the editor
  public abstract void writeValue(SharedPreferences.Editor editor, T v);

  // returns the value to the callback
  public abstract void requestData(ImageLoadCallback<T> callback);

  @Override
  public final void refresh() {
    App.INSTANCE.runOnUiWhenInitialized(
      new Runnable() {
        @Override
        public void run() {
          synchronized (PrefStore.this) {
            ensureLoaded();
            if (refreshing) return;

            long v = App.INSTANCE.getSdkPrefs().getLong(timestampKey, 0);
            long now = System.currentTimeMillis();
            // stale, or stored in the future
            if (v > now || v < now - maxAgeMs) {
              refreshing = true;

              requestData(new StoreCallback(PrefStore.this));
            }
          }
        }
      });
  }
}
