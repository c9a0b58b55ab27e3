package app.util;

import android.content.SharedPreferences;

// Value kept in prefs and fetched again once its stored timestamp is older than maxAgeMs.
public abstract class PrefStore implements Refreshable {
  public final String timestampKey;
  public final long maxAgeMs;
  public Object cachedValue;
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
      cachedValue = read(App.app.prefs());
    }
  }

  @Override
  public final synchronized Object get() {
    ensureLoaded();
    return cachedValue;
  }

  // reads the value from prefs
  public abstract Object read(FilePrefs prefs);

  // writes the value to the editor
  public abstract void write(SharedPreferences.Editor editor, Object v);

  // returns the value to the callback
  public abstract void fetchRemote(ImageLoadCallback callback);

  @Override
  public final void refresh() {
    App.app.post(
      new Runnable() {
        @Override
        public void run() {
          synchronized (PrefStore.this) {
            ensureLoaded();
            if (refreshing) return;

            long v = App.app.prefs().getLong(timestampKey, 0);
            long now = System.currentTimeMillis();
            // stale, or stored in the future
            if (v > now || v < now - maxAgeMs) {
              refreshing = true;

              fetchRemote(new StoreCallback(PrefStore.this));
            }
          }
        }
      });
  }
}
