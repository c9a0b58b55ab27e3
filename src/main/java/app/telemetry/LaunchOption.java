package app.telemetry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class LaunchOption extends BaseEvent {
    public final String key;
    public final ArrayList<String> values;

    public LaunchOption(String key, ArrayList<String> values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.launch.option.key", this.key);
        json.put("fl.launch.option.values", new JSONArray(this.values));
        return json;
    }
}
