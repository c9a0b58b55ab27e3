/*
 * Returns true when ShapeFactory.isSdkAtLeast accepts API level 16 (JELLY_BEAN). Otherwise it
 * passes Log.ERROR, a tag and a message naming that level to l1.a, then returns false.
 */
package app.analytics.support;

import android.os.Build;
import android.util.Log;

import d.e.b.l1;

import common.util.ShapeFactory;

import java.util.Locale;

public final class SdkVersionChecker {
    public static boolean isSdkSupported() {
        if (ShapeFactory.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            return true;
        }
        l1.a(Log.ERROR, "FlurryAgent", String.format(Locale.getDefault(), "Device SDK Version older than %d", Build.VERSION_CODES.JELLY_BEAN));
        return false;
    }
}
