package app.util;

import android.content.SharedPreferences;

/**
 * The SDK's pref stores as the remote-settings code reaches them: App's internal store, the remote
 * settings (App's "ext" store) and the server's settings (the SDK prefs, where ServerConfig reads
 * its overrides).
 */
public final class SharedPrefs {
    public static final Store store = new Store();
    public static final Provider provider = new Provider();

    public static void save(SharedPreferences.Editor editor) {
        App.applyEditor(editor);
    }

    public static final class Store {
        public final String serverPrefsName = App.INSTANCE.sdkPrefs.name;

        public FilePrefs getInternalPrefs() {
            return App.INSTANCE.getIntPrefs();
        }

        public FilePrefs getRemoteSettings() {
            return App.PrefStore.get(App.INSTANCE.extPrefs);
        }
    }

    public static final class Provider {
        /** The store of App with that name. */
        public FilePrefs get(String name) {
            App app = App.INSTANCE;
            for (App.PrefStore prefs : new App.PrefStore[]{app.sdkPrefs, app.intPrefs, app.extPrefs}) {
                if (prefs.name.equals(name)) {
                    return App.PrefStore.get(prefs);
                }
            }
            throw new IllegalArgumentException(name);
        }
    }
}
