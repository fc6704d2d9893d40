/*
 * Singleton that opens the "config_device" route, keeps the home id and listener given to
 * startConfig, and relays found-device, done and failed events to that listener. Each relay does
 * nothing when no listener has been set. The current home id comes from the family service when
 * that gives a non-zero value, and otherwise from the last id passed to startConfig.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.deviceconfig.api.DeviceConfigService;
import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;

import java.util.List;

public class DeviceConfigManager3 {
    private ITuyaDeviceActiveListener activeListener;
    private DeviceConfigService deviceConfigService;
    private long homeId = 0L;

    private DeviceConfigManager3() {
        // The service is looked up once, when the singleton is created.
        this.deviceConfigService = (DeviceConfigService)ServiceManager.getInstance().getService(DeviceConfigService.class.getName());
    }

    public static DeviceConfigManager3 getInstance() {
        return DeviceConfigManager3.ConfigManagerHolder.INSTANCE;
    }

    public long getCurrentHomeId() {
        long curHomeId = 0L;
        AbsFamilyService familyService = (AbsFamilyService)ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            curHomeId = familyService.b();
        }

        // Zero stands for no home here: if the family service returns 0 and startConfig was given
        // 42, the result is 42.
        if (curHomeId == 0L) {
            curHomeId = this.homeId;
        }

        return curHomeId;
    }

    void startConfig(Activity activity, long homeId, ITuyaDeviceActiveListener listener) {
        this.homeId = homeId;
        // Each call replaces the previous listener, so only the latest caller receives the notify
        // events.
        this.activeListener = listener;
        String target = "config_device";
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, target));
    }

    public void notifyDevicesFound(List<String> devIds) {
        if (this.activeListener != null) {
            this.activeListener.onDevicesFound(devIds);
        }

    }

    public void notifyActiveDone() {
        if (this.activeListener != null) {
            this.activeListener.onActiveDone();
        }

    }

    public void notifyActiveFailed(String message) {
        if (this.activeListener != null) {
            this.activeListener.onActiveFailed(message);
        }

    }

    static class ConfigManagerHolder {
        private static final DeviceConfigManager3 INSTANCE = new DeviceConfigManager3();
    }
}
