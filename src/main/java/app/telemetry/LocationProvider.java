/*
 * Supplies the device's last known location to listeners, gated by foreground state and location
 * permission. It listens to the LifecycleProvider: on each switch to foreground it refreshes the
 * cached fix and posts a LocationEvent carrying the enabled flag, the permission flag and the
 * location. Every new listener also gets one such event through a posted task. getLastLocation
 * updates permissionGranted as a side effect, and lastLocation keeps the previous fix whenever a
 * lookup returns null.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import common.util.ShapeFactory;

import d.e.b.h0;

public final class LocationProvider extends BaseProvider<LocationEvent> {
    public Listener<StateEvent> stateListener = new Listener<StateEvent>() {
        @Override
        public final void onEvent(StateEvent stateEvent) {
            // Any state other than FOREGROUND counts as background, so getLastLocation returns
            // null until the next foreground event.
            LocationProvider.this.foreground = stateEvent.state == LifecycleState.FOREGROUND;

            if (LocationProvider.this.foreground) {
                Location lastLocation = LocationProvider.this.getLastLocation();

                if (lastLocation != null) {
                    LocationProvider.this.lastLocation = lastLocation;
                }

                LocationEvent locationEvent = new LocationEvent(LocationProvider.this.enabled,
                                LocationProvider.this.permissionGranted,
                                LocationProvider.this.lastLocation);

                LocationProvider.this.post(new LocationNotification(LocationProvider.this, locationEvent));
            }
        }
    };

    public boolean enabled = true;
    public boolean permissionGranted = false;
    public boolean foreground = false;
    public Location lastLocation;
    public LifecycleProvider lifecycleProvider;

    @SuppressLint("MissingPermission")
    public final Location getLastLocation() {
        String provider;

        if (this.enabled && this.foreground) {
            // With neither fine nor coarse permission, the denial is recorded and the method
            // returns without querying.
            if (!(ShapeFactory.hasPermission("android.permission.ACCESS_FINE_LOCATION"))
                    && !(ShapeFactory.hasPermission("android.permission.ACCESS_COARSE_LOCATION"))) {
                this.permissionGranted = false;
                return null;
            }

            // Fine permission uses the passive provider; coarse-only permission uses the network
            // provider.
            if (ShapeFactory.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                provider = LocationManager.PASSIVE_PROVIDER;
            } else {
                provider = LocationManager.NETWORK_PROVIDER;
            }

            this.permissionGranted = true;
            LocationManager locationManager = (LocationManager) h0.a.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // This returns null when that provider has no cached fix, and no new fix is
                // requested.
                return locationManager.getLastKnownLocation(provider);
            }
        }

        return null;
    }

    public LocationProvider(LifecycleProvider lifecycleProvider) {
        super("LocationProvider");
        this.lifecycleProvider = lifecycleProvider;
        // Registration runs after the field initializers, so stateListener is already built.
        this.lifecycleProvider.addListener(this.stateListener);
    }

    @Override
    public final void addListener(final Listener<LocationEvent> listener) {
        super.addListener(listener);
        // The snapshot goes only to the newly added listener, not to listeners already registered.
        post(new PostedTask() {
            @Override
            public final void run() {
                Location lastLocation = LocationProvider.this.getLastLocation();
                if (lastLocation != null) {
                    LocationProvider.this.lastLocation = lastLocation;
                }

                listener.onEvent(new LocationEvent(LocationProvider.this.enabled,
                        LocationProvider.this.permissionGranted,
                        LocationProvider.this.lastLocation));
            }
        });
    }
}
