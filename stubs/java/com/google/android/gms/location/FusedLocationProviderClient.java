// Stand-in for Google Play services location (play-services-location): its served client asks the Play services app,
// which the host does not have, for the fused location; only the members the app calls.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The fused location: here the phone's GPS fixes (the platform location manager), the last known one first, handed to
 * the callback on the given looper.
 */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            new android.os.Handler(looper).post(() -> listener.onLocationChanged(last));
        }
        // Only the GPS provider and the request's interval count here, so settings such as
        // priority do nothing; Play services' version also returns a Task.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, listener, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
