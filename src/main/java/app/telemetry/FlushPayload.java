package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushPayload extends BaseEvent {
    public final int frameNumber;
    public final String frameContents;

    public FlushPayload(int frameNumber, String frameContents) {
        this.frameNumber = frameNumber;
        this.frameContents = frameContents;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.frame.number", this.frameNumber);
        json.put("fl.frame.contents", this.frameContents);
        return json;
    }
}
