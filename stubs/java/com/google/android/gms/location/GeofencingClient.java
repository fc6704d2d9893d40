// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location and its geofences; only the members the app calls.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's geofences, kept (as by the Play services app) for the whole phone: each GPS fix (the platform location
 * manager) is checked against them, and a fence whose side the phone crossed, for a crossing it asked for, is reported
 * through its PendingIntent (read by GeofencingEvent.fromIntent).
 */
public class GeofencingClient {
    private static final Map<String, Fence> FENCES = new LinkedHashMap<>();
    private static final LocationListener WATCH = GeofencingClient::moved;
    private static Context app;

    GeofencingClient(Context context) {
        app = context.getApplicationContext();
    }

    @SuppressLint("MissingPermission")
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        for (Geofence geofence : request.geofences) {
            Fence fence = (Fence) geofence;
            fence.intent = intent;
            // Without a cached GPS fix the side stays unknown, and the first fix only records it,
            // so no initial trigger is sent; Play services sends it once the position is known.
            fence.inside = last == null ? null : fence.holds(last);
            FENCES.put(fence.requestId, fence);
            if (fence.inside != null && (request.initialTrigger & (fence.inside ? GeofencingRequest.INITIAL_TRIGGER_ENTER
                    : GeofencingRequest.INITIAL_TRIGGER_EXIT)) != 0) {
                report(fence, fence.inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT);
            }
        }
        manager.removeUpdates(WATCH);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, WATCH, Looper.getMainLooper());
        // Always succeeds here; Play services' task fails when geofencing is unavailable, as with
        // location turned off.
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        FENCES.keySet().removeAll(requestIds);
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        FENCES.values().removeIf(fence -> fence.intent.equals(intent));
        return Tasks.forResult(null);
    }

    private static void moved(Location location) {
        for (Fence fence : new ArrayList<>(FENCES.values())) {
            boolean inside = fence.holds(location);
            int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            if (fence.inside != null && fence.inside != inside && (fence.transitions & transition) != 0) {
                report(fence, transition);
            }
            fence.inside = inside;
        }
    }

    private static void report(Fence fence, int transition) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(fence.requestId);
        try {
            fence.intent.send(app, 0, new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putStringArrayListExtra(GeofencingEvent.EXTRA_FENCES, ids));
        } catch (PendingIntent.CanceledException e) {
            // the app is gone: its fences go
            FENCES.remove(fence.requestId);
        }
    }

    static final class Fence implements Geofence {
        final String requestId;
        final double latitude;
        final double longitude;
        final float radius;
        final int transitions;
        PendingIntent intent;
        /** Which side of the fence the phone is on (null: not known yet). */
        Boolean inside;

        Fence(String requestId, double latitude, double longitude, float radius, int transitions) {
            this.requestId = requestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.transitions = transitions;
        }

        @Override
        public String getRequestId() {
            return requestId;
        }

        boolean holds(Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
            return distance[0] <= radius;
        }
    }
}
