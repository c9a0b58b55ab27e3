package app.analytics.support;

import d.e.b.l1;

import common.util.ShapeFactory;

import java.util.Locale;

public final class SdkVersionChecker {
    public static boolean isSdkSupported() {
        if (ShapeFactory.isSdkAtLeast(16)) {
            return true;
        }
        l1.a(6, "FlurryAgent", String.format(Locale.getDefault(), "Device SDK Version older than %d", new Object[]{Integer.valueOf(16)}));
        return false;
    }
}
