package ads.layout;

import android.content.Context;

/** What the SDK runs again once new settings have arrived from its server. */
public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();

    /** Makes sure that the background job is scheduled, under the settings now in force. */
    public void update(Context context, boolean force) {
        new JobScheduleCheck().run();
    }
}
