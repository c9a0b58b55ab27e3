package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class InstallIdPayload extends BaseEvent {
    public final Map<InstallIdType, String> ids;
    public final boolean flag;

    public InstallIdPayload(Map<InstallIdType, String> ids, boolean flag) {
        this.ids = ids;
        this.flag = flag;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        for (Map.Entry<InstallIdType, String> id : this.ids.entrySet()) {
            json.put(id.getKey().name(), id.getValue());
        }
        json.put("flag", this.flag);
        return json;
    }
}
