/*
 * Singleton ITyDiscover that forwards scanning and device-list display to the discover service,
 * which is looked up by class name when the proxy is created. When no such service is registered,
 * every call returns without doing anything, because the lookup is never repeated.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.deviceconfig.api.IResponse;
import com.tuya.smart.deviceconfig.api.ITyDiscover;
import com.tuya.smart.deviceconfig.api.TyDeviceDiscoverService;

class DeviceDiscoverProxy implements ITyDiscover {
    private TyDeviceDiscoverService discoverService;

    public static ITyDiscover getInstance() {
        return DeviceDiscoverProxy.DiscoverHolder.INSTANCE;
    }

    private DeviceDiscoverProxy() {
        // Looked up once, so a service registered after this singleton is built is never seen.
        this.discoverService = (TyDeviceDiscoverService)ServiceManager.getInstance().getService(TyDeviceDiscoverService.class.getName());
    }

    @Override
    public void startScan(IResponse response) {
        if (this.discoverService != null) {
            this.discoverService.startScan(response);
        }

    }

    @Override
    public void stopScan() {
        if (this.discoverService != null) {
            this.discoverService.stopScan();
        }

    }

    @Override
    public void showDeviceList(Activity activity) {
        if (this.discoverService != null) {
            this.discoverService.showDeviceList(activity);
        }

    }

    static class DiscoverHolder {
        private static final DeviceDiscoverProxy INSTANCE = new DeviceDiscoverProxy();

        DiscoverHolder() {
        }
    }
}
