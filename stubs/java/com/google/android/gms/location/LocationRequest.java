// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location; only the members the app calls.
package com.google.android.gms.location;

/** How often fixes are wanted (ms). */
public class LocationRequest {
    long interval = 3600000L;
    /**
     * Both start at 0 here, unlike the library's own defaults.
     */
    long fastestInterval;
    int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
