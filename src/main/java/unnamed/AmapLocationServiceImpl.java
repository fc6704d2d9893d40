/*
 * Hands the location framework a provider on request; each call builds a new AmapLocationProvider
 * bound to the given context and manager.
 */
package unnamed;

import android.content.Context;

import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;
import com.tuyasmart.stencil.location.AmapLocationService;

/** Locates the phone through the AMap location SDK (AmapLocationProvider). */
public class AmapLocationServiceImpl extends AmapLocationService {
    @Override
    public ILocation a(Context context, ILocationManager manager) {
        return new AmapLocationProvider(context, manager);
    }
}
