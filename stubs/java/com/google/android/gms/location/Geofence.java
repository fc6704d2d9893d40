// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location and its geofences; only the members the app calls.
package com.google.android.gms.location;

/** A circle round a point whose crossings the geofencing client reports (its transition types). */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private int transitions;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /** Here fences are kept until removed (NEVER_EXPIRE). */
        public Builder setExpirationDuration(long millis) {
            return this;
        }

        public Builder setTransitionTypes(int transitions) {
            this.transitions = transitions;
            return this;
        }

        /**
         * Builds without checks; Play services' builder throws when the request id, region,
         * transition types or expiration are not set.
         */
        public Geofence build() {
            return new GeofencingClient.Fence(requestId, latitude, longitude, radius, transitions);
        }
    }
}
