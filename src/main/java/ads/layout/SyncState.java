/*
 * Keeps synced settings. The static getters read typed values from the remote settings store and
 * return the default when a key is missing or unparseable. applyUpdate writes a server response
 * into the server and remote stores, records sync times in internal preferences, posts a state
 * refresh and then notifies listeners. The volatile time fields mirror the stored times for other
 * threads.
 */
package ads.layout;

import android.content.SharedPreferences;

import ads.RemoteSettings;
import ads.proto.SettingEntry;
import ads.proto.SettingsUpdate;
import app.util.App;
import app.util.DeviceInfo;
import app.util.FilePrefs;
import app.util.FilePrefsEditor;
import app.util.SharedPrefs;
import common.util.ShapeFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final public class SyncState {
    
    /**
     * Guarded by its own lock; applyUpdate copies it under that lock before notifying.
     */
    public final List listeners = new ArrayList();
    public final RemoteSettings syncListener = new RemoteSettingsImpl(this);

    public interface SyncListener {
        void onSynced(boolean settingsChanged, boolean stateChanged);
    }

    public static final class SyncStateHolder {
        public static final SyncState instance = new SyncState();
    }

    public SyncState() {
    }

    /**
     * Loaded from internal preferences when the object is created, or 0 if never stored;
     * applyUpdate updates the field and the stored copy together.
     */
    public volatile long remoteSetTime = SharedPrefs.store.getInternalPrefs().getLong("remsetlut", 0);
    public volatile long lastRecordTime = SharedPrefs.store.getInternalPrefs().getLong("last_rec_prf", 0);

    public static double getDouble(String key, double defVal) {
        String val = SharedPrefs.store.getRemoteSettings().getString(key, null);
        if (val == null) {
            return defVal;
        }
        try {
            return Double.parseDouble(val);
        } catch (Exception e) {
            return defVal;
        }
    }

    /**
     * A stored "20" returns 20, while "20.5" or "abc" fails to parse and returns defVal.
     */
    public static int getInt(String key, int defVal) {
        String val = SharedPrefs.store.getRemoteSettings().getString(key, null);
        if (val == null) {
            return defVal;
        }
        try {
            return Integer.parseInt(val);
        } catch (Throwable t) {
            return defVal;
        }
    }

    public static long getLong(String key, long defVal) {
        String val = SharedPrefs.store.getRemoteSettings().getString(key, null);
        if (val == null) {
            return defVal;
        }
        try {
            return Long.parseLong(val);
        } catch (Throwable t) {
            return defVal;
        }
    }

    public static FilePrefs getSdkPrefs() {
        return App.INSTANCE.getSdkPrefs();
    }

    public static String getString(String key, String defVal) {
        return SharedPrefs.store.getRemoteSettings().getString(key, defVal);
    }

    /**
     * A missing key counts as 0, so the first call stores 1.
     */
    public static void incrementCounter(String key) {
        FilePrefs prefs = SharedPrefs.store.getInternalPrefs();
        FilePrefsEditor prefsEditor = new FilePrefsEditor(prefs);
        prefsEditor.putInt(key, prefs.getInt(key, 0) + 1);
        SharedPrefs.save(prefsEditor);
    }

    public static void writeEntries(List entries, SharedPreferences.Editor editor) {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            SettingEntry entry = (SettingEntry)it.next();
            // An entry is removed only when its delete flag is present and true. Otherwise its
            // value is written, even when the flag is present but false.
            if (!entry.hasDelete() || !entry.delete) {
                editor.putString(entry.key, entry.value);
                continue;
            }
            editor.remove(entry.key);
        }
    }

    public static void refreshState() {
        SdkState.INSTANCE.update(ShapeFactory.getAppContext(), false);
    }

    public final void applyUpdate(SettingsUpdate update) {
        boolean serverSettingsChanged = false;
        boolean remoteSettingsChanged = false;
        // Runs when a clear is requested or entries exist. The clear comes before the writes, so
        // the new entries survive it.
        if (update.hasClearServerSettings() && update.clearServerSettings || update.serverSettings.size() > 0) {
            serverSettingsChanged = true;
            FilePrefs prefs = SharedPrefs.provider.get(SharedPrefs.store.serverPrefsName);
            FilePrefsEditor editor = new FilePrefsEditor(prefs);
            if (update.hasClearServerSettings() && update.clearServerSettings) {
                editor.clear();
            }
            SyncState.writeEntries(update.serverSettings, editor);
            SharedPrefs.save(editor);
        }
        if (update.hasClearRemoteSettings() && update.clearRemoteSettings || update.remoteSettings.size() > 0) {
            remoteSettingsChanged = true;
            FilePrefs prefs = SharedPrefs.store.getRemoteSettings();
            FilePrefsEditor editor = new FilePrefsEditor(prefs);
            if (update.hasClearRemoteSettings() && update.clearRemoteSettings) {
                editor.clear();
            }
            SyncState.writeEntries(update.remoteSettings, editor);
            SharedPrefs.save(editor);
        }
        // The record time changes on every call, even when nothing changed. The remote-set time
        // changes only when updateTimestamp is set, and then it takes the same value.
        FilePrefs prefs = SharedPrefs.store.getInternalPrefs();
        this.lastRecordTime = System.currentTimeMillis();
        FilePrefsEditor editor = new FilePrefsEditor(prefs);
        editor.putLong("last_rec_prf", this.lastRecordTime);
        if (update.updateTimestamp) {
            this.remoteSetTime = this.lastRecordTime;
            editor.putLong("remsetlut", this.remoteSetTime);
        }
        editor.apply();
        // Posted to the main handler, so the refresh runs later on the main thread rather than
        // inside this call.
        DeviceInfo.mainHandler.post(SyncState::refreshState);
        ArrayList<SyncListener> external = null;
        // Listeners are notified from a copy outside the lock, so a listener can register or
        // unregister during the callback.
        synchronized (this.listeners) {
            external = new ArrayList<SyncListener>(this.listeners);
        }
        Iterator<SyncListener> it = external.iterator();
        while (it.hasNext()) {
            // The first argument is the remote-settings flag and the second is the server-settings
            // flag.
            it.next().onSynced(remoteSettingsChanged, serverSettingsChanged);
        }
    }
}
