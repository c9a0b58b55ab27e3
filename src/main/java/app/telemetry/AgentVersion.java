/*
 * Builds the agent version string once from a fixed format and fixed arguments, and shares it
 * through a lazily created, synchronized singleton.
 */
package app.telemetry;

import java.util.Locale;

public final class AgentVersion {
    public static AgentVersion instance;
    public String agentPlatform;
    public String agentVersion;

    public AgentVersion(){
        // Formatting uses the default locale, so the %d values are written with that locale's
        // digits.
        agentVersion = String.format(Locale.getDefault(), "Flurry_Android_%d_%d.%d.%d%s%s",
                334,
                13,
                3,
                0,
                "",
                ""
        );
    }

    public static synchronized AgentVersion getInstance() {
        if (instance == null) {
            instance = new AgentVersion();
        }
        return instance;
    }
}
