// Stand-in for the analytics agent's SDK-level check that MainActivity asks before it starts the
// agent: the agent runs on Android 4.1 (API 16) and later.
package d.e.a;

import android.os.Build;

public final class b_2 {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
