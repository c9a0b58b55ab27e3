package ads.layout;

import ads.RemoteSettings;
import ads.proto.SettingsUpdate;

/** Applies the settings that the SDK's server sends to SyncState. */
public final class RemoteSettingsImpl implements RemoteSettings {
    public final SyncState state;

    public RemoteSettingsImpl(SyncState state) {
        this.state = state;
    }

    @Override
    public void onUpdate(SettingsUpdate update) {
        state.applyUpdate(update);
    }
}
