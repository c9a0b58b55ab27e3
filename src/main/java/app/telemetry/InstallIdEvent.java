package app.telemetry;

import java.util.Map;

public final class InstallIdEvent {
    public final Map<InstallIdType, String> ids;
    public final boolean flag;

    public InstallIdEvent(Map<InstallIdType, String> ids, boolean flag) {
        this.ids = ids;
        this.flag = flag;
    }
}
