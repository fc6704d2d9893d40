// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location and its geofences; only the members the app calls.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** The fences to add, and which of their states at the time they are added are reported at once. */
public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;

    final List<Geofence> geofences = new ArrayList<>();
    int initialTrigger = INITIAL_TRIGGER_ENTER;

    public static final class Builder {
        private final GeofencingRequest request = new GeofencingRequest();

        public Builder setInitialTrigger(int initialTrigger) {
            request.initialTrigger = initialTrigger;
            return this;
        }

        public Builder addGeofence(Geofence geofence) {
            request.geofences.add(geofence);
            return this;
        }

        /**
         * An empty request is accepted here; the library's build throws when no geofence was
         * added.
         */
        public GeofencingRequest build() {
            return request;
        }
    }
}
