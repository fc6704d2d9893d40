package unnamed;

import android.content.Context;

import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * The phone's last known location, as kept by LocationCache (never null).
 */
public class LocationProvider {
    private static LocationProvider sInstance;

    private final LocationCache cache;

    private LocationProvider(Context context) {
        cache = LocationCache.getInstance(context);
    }

    public static synchronized LocationProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationProvider(context);
        }
        return sInstance;
    }

    public LocationBean getLocation() {
        return cache.loadLocation();
    }
}
