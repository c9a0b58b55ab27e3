// Stand-in for the analytics agent's logger: a(level, tag, message) writes to android.util.Log at
// that level. a (logging on) and b (log level) keep the settings the app gives the agent's console.
package d.e.b;

import android.util.Log;

public final class l1 {
    public static boolean a = true;
    public static int b = Log.VERBOSE;

    public static void a(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
