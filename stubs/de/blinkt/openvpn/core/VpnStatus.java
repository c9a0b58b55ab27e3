// Stand-in for the OpenVPN engine's VpnStatus (no registry serves the engine): initLogCache is
// where the engine would keep its log; the stand-in keeps none.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {
    public static void initLogCache(File cacheDir) {
    }
}
