/*
 * Completes a PrefStore refresh under the store's lock. It caches the fetched value, writes it and
 * the current time to prefs, then clears refreshing so later refresh calls can fetch again.
 */
package app.util;

public final class StoreCallback implements ImageLoadCallback {
  public final PrefStore owner;

  public StoreCallback(PrefStore owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object valueAnyhow) {
    synchronized (owner) {
      FilePrefsEditor editor = App.INSTANCE.getSdkPrefs().edit();
      owner.cachedValue = valueAnyhow;
      owner.writeValue(editor, valueAnyhow);
      editor.putLong(owner.timestampKey, System.currentTimeMillis());
      App.applyEditor(editor);

      owner.refreshing = false;
    }
  }
}
