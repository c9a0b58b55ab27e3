/*
 * Provides a per-install identifier stored in the SDK preferences under prefixed_instance_id_key.
 * When none is stored, a random one is generated and returned at once, and PersistInstanceIdTask
 * writes it back on the serial executor. LazyValue makes later calls in the process reuse the same
 * string.
 */
package app.util;

import android.util.Base64;

import java.security.SecureRandom;

public final class InstanceIdHolder {
    public static final LazyValue instanceId = new LazyValue(new Supplier() {
        @Override
        public final Object get() {
            String instanceId =
                    App.INSTANCE.getSdkPrefs().getString("prefixed_instance_id_key", null);
            if (instanceId == null) {
                // Nine random bytes encode to exactly 12 URL-safe Base64 characters with no
                // padding, so ids are "2:" followed by 12 characters.
                byte[] buffer = new byte[9];
                new SecureRandom().nextBytes(buffer);
                instanceId = "2:" + Base64.encodeToString(buffer, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                // The write happens on the executor. Until it completes the preferences lack the
                // id, but LazyValue keeps returning the same one in this process.
                BackgroundTask.serialExecutor.execute(new PersistInstanceIdTask(instanceId));
            }
            return instanceId;
        }
    });

    /**
     * Stores a newly generated instance id in the SDK preferences.
     */
    public static final class PersistInstanceIdTask implements Runnable {
        public final String value;

        public PersistInstanceIdTask(final String value) {
            this.value = value;
        }

        @Override
        public final void run() {
            final String value = this.value;
            final FilePrefs sdkPrefs = App.INSTANCE.getSdkPrefs();
            if (sdkPrefs == null) {
                throw null;
            }
            final FilePrefsEditor edit = new FilePrefsEditor(sdkPrefs);
            edit.putString("prefixed_instance_id_key", value);
            App.applyEditor(edit);
        }
    }
}
