/*
 * Static entry points: startDeviceConfig passes the home id and listener to the
 * DeviceConfigManager3 singleton, which opens the config route, and getDiscoverer returns the
 * shared discovery proxy.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;
import com.tuya.smart.deviceconfig.api.ITyDiscover;

public class DeviceConfigFacade {
    public DeviceConfigFacade() {
    }

    public static void startDeviceConfig(Activity activity, long homeId, ITuyaDeviceActiveListener listener) {
        DeviceConfigManager3.getInstance().startConfig(activity, homeId, listener);
    }

    public static ITyDiscover getDiscoverer() {
        return DeviceDiscoverProxy.getInstance();
    }
}
