package unnamed;

import android.app.Activity;

import com.tuya.smart.deviceconfig.api.IResponse;
import com.tuya.smart.deviceconfig.api.ITyDiscover;
import com.tuya.smart.deviceconfig.api.TyDeviceDiscoverService;

/**
 * Forwards calls to the discovery service resolved once at construction; if none was found, every
 * call is a no-op.
 */
class DeviceDiscoverProxy implements ITyDiscover {
    private TyDeviceDiscoverService discoverService;

    public static ITyDiscover getInstance() {
        return DeviceDiscoverProxy.DiscoverHolder.INSTANCE;
    }

    /**
     * The lookup happens only once, so a service registered later is never picked up.
     */
    private DeviceDiscoverProxy() {
        this.discoverService = (TyDeviceDiscoverService)ServiceManager.getInstance().getService(TyDeviceDiscoverService.class.getName());
    }

    @Override
    public void a(IResponse response) {
        if (this.discoverService != null) {
            this.discoverService.a(response);
        }

    }

    @Override
    public void a() {
        if (this.discoverService != null) {
            this.discoverService.a();
        }

    }

    @Override
    public void a(Activity activity) {
        if (this.discoverService != null) {
            this.discoverService.a(activity);
        }

    }

    static class DiscoverHolder {
        private static final DeviceDiscoverProxy INSTANCE = new DeviceDiscoverProxy();

        DiscoverHolder() {
        }
    }
}
