/*
 * Bridges the stencil LocationService to the app's singleton locator using the SDK's application
 * context; requestLocation only starts a fix and returns at once.
 */
package unnamed;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.location.LocationService;

/** The program's location service: a refresh goes to the app's locator (LocationProvider). */
public class LocationServiceImpl extends LocationService {

    @Override
    public void requestLocation() {
        LocationProvider.getInstance(TuyaSdk.getApplication()).startLocation();
    }
}
