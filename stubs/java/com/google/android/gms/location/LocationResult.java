// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location; only the members the app calls.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
