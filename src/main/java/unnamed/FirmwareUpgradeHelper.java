/*
 * Runs a firmware-upgrade check for a device. BLE devices use an upgrade handle from
 * BleManagerHelper, and all other devices go through the OTA check service. The handle is kept in
 * a field so it can be reused and later torn down by releaseUpgrade or destroyAll. All three
 * methods catch every Throwable, so their failures are silent.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.ota.api.IFirmwareUpgrade;
import com.tuya.smart.panel.ota.service.AbsOTACheckService;
import com.tuya.smart.sdk.bean.DeviceBean;

public class FirmwareUpgradeHelper {

    private IFirmwareUpgrade firmwareUpgrade;

    public void checkFirmwareUpgrade(Activity activity, String deviceId, boolean isBleDevice, boolean isSilent) {
        try {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            // Skips devices missing from the cache and activities that are finishing or destroyed,
            // so nothing runs against a closing screen.
            if (deviceBean == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (isBleDevice) {
                // The handle is fetched only while the field is null, so it stays tied to the
                // first device it was fetched for until releaseUpgrade clears it.
                if (firmwareUpgrade == null) {
                    firmwareUpgrade = BleManagerHelper.INSTANCE.getBleFirmwareUpgrade(activity, deviceId);
                }
                // In silent mode the handle is only prepared, and the upgrade flow is not started.
                if (!isSilent && firmwareUpgrade != null) {
                    firmwareUpgrade.start();
                }
            } else {
                AbsOTACheckService otaCheckService = (AbsOTACheckService) ServiceManager.getInstance().getService(AbsOTACheckService.class.getName());
                if (otaCheckService != null) {
                    otaCheckService.checkUpgrade(activity, deviceId);
                }
            }
        } catch (Throwable e) {
        }
    }

    public void releaseUpgrade() {
        try {
            if (firmwareUpgrade != null) {
                firmwareUpgrade.onDestroy();
                // Clearing the field lets the next check fetch a new handle.
                firmwareUpgrade = null;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Unlike releaseUpgrade, this leaves the field set and also destroys the OTA check service.
     */
    public void destroyAll() {
        try {
            if (firmwareUpgrade != null) {
                firmwareUpgrade.onDestroy();
            }
            AbsOTACheckService otaCheckService = (AbsOTACheckService) ServiceManager.getInstance().getService(AbsOTACheckService.class.getName());
            if (otaCheckService != null) {
                otaCheckService.onDestroy();
            }
        } catch (Throwable e) {
        }
    }
}
