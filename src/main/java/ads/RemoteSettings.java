package ads;

import ads.proto.SettingsUpdate;

/** Takes the settings that the SDK's server sends with an answer. */
public interface RemoteSettings {
    void onUpdate(SettingsUpdate update);
}
