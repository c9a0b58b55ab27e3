/*
 * PrefStore for one string preference. It reads prefKey with defaultValue as the fallback, writes
 * the value back as a string, and keeps its refresh time under prefKey plus "_timestamp".
 */
package app.util;

import android.content.SharedPreferences;

public abstract class StringPreference extends PrefStore {
  public final String defaultValue, prefKey;

  public StringPreference(String defaultValue, String prefKey) {
    // refreshed once a day
    super(prefKey, 86400000L);
    this.defaultValue = defaultValue;
    this.prefKey = prefKey;
  }

  @Override
  public final Object readValue(FilePrefs prefs) {
    return prefs.getString(prefKey, defaultValue);
  }

  @Override
  public final void writeValue(SharedPreferences.Editor editor, Object v) {
    editor.putString(prefKey, (String) v);
  }
}
