/*
 * Wraps a SharedPreferences file of ad switches and stores each flag as one of two marker strings
 * rather than a boolean. getPref and setPref take the file name on every call, while isEnabled
 * always reads the file named at construction.
 */
package app.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AdSettings extends Application {
    public Context context;
    public String packageName;
    /**
     * The two markers are compared as text, so any stored value other than trueValue, falseValue
     * included, reads as disabled.
     */
    public String trueValue = String.valueOf(3569038);
    public String falseValue = String.valueOf(97196323);
    public String prefsName;

    public AdSettings(Context ctx, String prefsName) {

        this.context = ctx;
        this.prefsName = prefsName;

    }

    public String getPref(String PREFS_NAME, String PREF_KEY, String valueKey) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(PREF_KEY, valueKey);

    }

    public void setPref(String PREFS_NAME, String PREF_KEY, String VALUE) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_KEY, VALUE);
        editor.apply();
    }

    // A missing key counts as enabled
    public Boolean isEnabled(String key) {
        return getPref(prefsName, key, trueValue).equals(trueValue);
    }

}
