package app.telemetry;

import android.os.Bundle;

public final class LifecycleEvent {
    public enum LifecycleEventType {
        CREATED,
        APP_ORIENTATION_CHANGE
    }

    public final LifecycleEventType type;
    public final Bundle extras;

    public LifecycleEvent(LifecycleEventType type, Bundle extras) {
        this.type = type;
        this.extras = extras;
    }
}
