/*
 * Lazily made singleton: the first getInstance call's context fixes it for the process, and later
 * contexts are ignored. startLocation only triggers LocationManager2, while getLocation reads the
 * cache without waiting for that fix, so it can return an older position.
 */
package unnamed;

import android.content.Context;

import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * The phone's last known location, as kept by LocationCache (never null).
 */
public class LocationProvider {
    private static LocationProvider sInstance;

    private final LocationCache cache;
    private final Context context;

    private LocationProvider(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        cache = LocationCache.getInstance(context);
    }

    public static synchronized LocationProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationProvider(context);
        }
        return sInstance;
    }

    /** Asks for a fresh fix; the result comes as a LocationChangedEvent. */
    public void startLocation() {
        LocationManager2.getInstance(context).startLocating();
    }

    public LocationBean getLocation() {
        return cache.loadLocation();
    }
}
