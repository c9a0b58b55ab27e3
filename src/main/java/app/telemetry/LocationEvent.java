package app.telemetry;

import android.location.Location;

public final class LocationEvent {
    public final boolean enabled;
    public final boolean permissionGranted;
    public final Location location;

    public LocationEvent(boolean enabled, boolean permissionGranted, Location location) {
        this.enabled = enabled;
        this.permissionGranted = permissionGranted;
        this.location = location;
    }
}
