package app.analytics.internal;

import android.util.Log;

/** The analytics SDK's logger. */
public final class KnownPackages {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
