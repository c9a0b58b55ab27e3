/*
 * Final BaseEvent subclass that serializes to JSON exactly as BaseEvent does.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEvent extends BaseEvent {
    public JsonEvent() {
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Any JSONException from the base serialization propagates unchanged.
        return super.toJson();
    }
}
