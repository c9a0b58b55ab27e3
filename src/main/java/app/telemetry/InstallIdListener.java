/*
 * Handles install-id events. When any ids are present it posts them, with the event's flag, on the
 * EventBus. It then builds a name-to-value map of the ids, with the Android installation id
 * re-encoded as hex, and finally calls Diagnostics.flush.
 */
package app.telemetry;

import android.util.Base64;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class InstallIdListener implements Listener<InstallIdEvent> {
    public InstallIdListener() {
    }

    @Override
    public final void onEvent(InstallIdEvent installIdEvent) {
        if (installIdEvent.ids != null && installIdEvent.ids.size() != 0) {
            EventBus.getInstance().post(new InstallIdMessage(new InstallIdPayload(installIdEvent.ids, installIdEvent.flag)));
        }
        // A null id map is treated as empty, so the loop does nothing.
        Map<InstallIdType, String> ids = installIdEvent.ids != null ? installIdEvent.ids : Collections.<InstallIdType, String>emptyMap();
        HashMap hashMap = new HashMap();
        for (Map.Entry<InstallIdType, String> entry : ids.entrySet()) {
            if (entry.getKey().equals(InstallIdType.AndroidInstallationId)) {
                // Re-encode the Base64 installation id as upper-case hex
                byte[] bytes = Base64.decode(entry.getValue(), Base64.NO_WRAP);
                StringBuilder sb = new StringBuilder(bytes.length * 2);
                char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                for (byte b : bytes) {
                    // Each byte becomes two digits, high nibble first, and masking before the
                    // shift handles negative bytes: byte -91 (0xA5) gives 10 then 5, "a5",
                    // upper-cased to "A5".
                    sb.append(hexDigits[(b & 240) >> 4]);
                    sb.append(hexDigits[b & 15]);
                }
                String hex = sb.toString().toUpperCase(Locale.getDefault());
                hashMap.put(entry.getKey().name(), hex);
            } else {
                hashMap.put(entry.getKey().name(), entry.getValue());
            }
        }
        Diagnostics.flush();
    }
}
