// Stand-in for the OpenVPN engine's VpnStatus (no registry serves the engine): initLogCache keeps
// the folder of the engine's log.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {
    public static File logDir;

    public static void initLogCache(File cacheDir) {
        logDir = cacheDir;
    }
}
