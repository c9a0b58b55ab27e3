/*
 * Builds the fixed server configurations as public constants. Each base builder gets its
 * preference key, port and secure flag in the static block after it. Derived configs copy a built
 * base through toBuilder and override only the path and its preference key.
 */
package ads.layout;

import app.util.ServerConfig;

public final class ServerUrls {
    private static final ServerConfig.Builder APPBRAIN = ServerConfig.newBuilder("https://sdk.appbrain.com,https://sdk-b.apptornado.com");
    static {
        APPBRAIN.serverPrefKey = "pserver";
        APPBRAIN.path = "/api/pb?action=";
        APPBRAIN.pathPrefKey = "ppath";
        APPBRAIN.port = 8086;
        APPBRAIN.secure = true;
    }
    /**
     * Static fields and blocks run in textual order, so each build() must stay below the block
     * that configures its builder, or those settings would be missing.
     */
    public static final ServerConfig appBrainServer = APPBRAIN.build();

    private static final ServerConfig.Builder AD = ServerConfig.newBuilder("https://applift-a.apptornado.com,https://applift-b.apptornado.com");
    static {
        AD.serverPrefKey = "adserver";
        AD.secure = true;
        AD.port = 8092;
    }
    public static final ServerConfig adServer = AD.build();
    /**
     * Shares its hosts, key and port with adServer and adds the API path.
     */
    private static final ServerConfig.Builder AD2 = adServer.toBuilder();
    static {
        AD2.path = "/api/pb?action=";
        AD2.pathPrefKey = "ppath";
    }
    public static final ServerConfig adServerSecondary = AD2.build();

    private static final ServerConfig.Builder OFFERWALL = ServerConfig.newBuilder("https://applift-a.apptornado.com");
    static {
        OFFERWALL.serverPrefKey = "owserver";
        OFFERWALL.secure = true;
        OFFERWALL.port = 8092;
    }
    public static final ServerConfig offerwallServer = OFFERWALL.build();
    private static final ServerConfig.Builder OFFERWALL2 = offerwallServer.toBuilder();
    static {
        OFFERWALL2.path = "/offerwall/";
        OFFERWALL2.pathPrefKey = "offer_url";
    }
    public static final ServerConfig offerwallUrl = OFFERWALL2.build();
    /**
     * Copied from offerwallServer, not from offerwallUrl, so it does not inherit the offerwall
     * path.
     */
    private static final ServerConfig.Builder OFFERWALL3 = offerwallServer.toBuilder();
    static {
        OFFERWALL3.path = "/no-google-play";
        OFFERWALL3.pathPrefKey = "noplaypath";
    }
    public static final ServerConfig noPlayUrl = OFFERWALL3.build();
    private static final ServerConfig.Builder MEDIATION = ServerConfig.newBuilder("https://mediation1.apptornado.com");
    static {
        MEDIATION.serverPrefKey = "medserver";
        MEDIATION.path = "/api/mediation?action=";
        MEDIATION.secure = true;
        MEDIATION.port = 8113;
    }
    public static final ServerConfig mediationServer = MEDIATION.build();
}
