// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location and its geofences; only the members the app calls.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** A crossing the geofencing client reports through the app's PendingIntent: the transition and the fences crossed. */
public class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_FENCES = "com.google.android.location.intent.extra.geofence_list";

    private final int transition;
    private final List<Geofence> fences = new ArrayList<>();

    private GeofencingEvent(Intent intent) {
        transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_FENCES);
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            fences.add(new Geofence.Builder().setRequestId(id).build());
        }
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return intent == null ? null : new GeofencingEvent(intent);
    }

    /**
     * True here only when the transition extra is missing; the library decides from the event's
     * own error code.
     */
    public boolean hasError() {
        return transition < 0;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return fences;
    }
}
