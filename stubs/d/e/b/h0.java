// Stand-in for the analytics agent's context holder: MainActivity's analytics start sets the app's
// context here, and the agent's modules (app.telemetry) read it.
package d.e.b;

import android.content.Context;

public final class h0 {
    public static Context a;
}
