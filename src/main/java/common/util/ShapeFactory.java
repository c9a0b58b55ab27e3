package common.util;

import android.content.pm.PackageManager;

import d.e.b.h0;

/** The SDKs' static utility; here the permission check that app.telemetry calls. */
public final class ShapeFactory {
    public static boolean hasPermission(String permission) {
        return h0.a.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
