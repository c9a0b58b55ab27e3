package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEvent {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
