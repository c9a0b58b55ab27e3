// Stand-in for the OpenVPN engine's VpnStatus (no registry serves the engine): e(File) is
// initLogCache, which keeps the folder of the engine's log.
package e.a.a.f;

import java.io.File;

public class t {
    public static File logDir;

    public static void e(File cacheDir) {
        logDir = cacheDir;
    }
}
