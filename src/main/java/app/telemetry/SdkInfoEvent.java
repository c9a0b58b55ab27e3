/*
 * Event carrying a background-enabled flag, which is always true, and an SDK version code. toJson
 * adds both to the base JSON under fl.background.enabled and fl.sdk.version.code.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfoEvent extends BaseEvent {
    public final boolean backgroundEnabled;
    public final String sdkVersionCode;

    public SdkInfoEvent(String sdkVersionCode) {
        this.backgroundEnabled = true;
        this.sdkVersionCode = sdkVersionCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.background.enabled", this.backgroundEnabled);
        json.put("fl.sdk.version.code", this.sdkVersionCode);
        return json;
    }
}
