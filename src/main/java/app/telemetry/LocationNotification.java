package app.telemetry;

/** Tells the location provider's listeners of one location event. */
public final class LocationNotification extends PostedTask {
    public final LocationProvider provider;
    public final LocationEvent event;

    public LocationNotification(LocationProvider provider, LocationEvent event) {
        this.provider = provider;
        this.event = event;
    }

    @Override
    public final void run() {
        this.provider.notifyListeners(this.event);
    }
}
