package app.telemetry;

import java.util.Map;

public final class InstallIdEvent {
    public final Map<Config, String> ids;
    public final boolean flag;

    public InstallIdEvent(Map<Config, String> ids, boolean flag) {
        this.ids = ids;
        this.flag = flag;
    }
}
