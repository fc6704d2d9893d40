/*
 * Enum singleton with two Bluetooth LE helpers: whether the home SDK's BLE manager sees a device
 * as locally online, and an upgrade handle from the BLE OTA service.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ota.api.BleOtaService;
import com.tuya.smart.panel.ota.api.IFirmwareUpgrade;

public enum BleManagerHelper {
    INSTANCE;


    public boolean queryBLEDevOnlineStatus(String devId) {
        return TuyaHomeSdk.getBleManager().isBleLocalOnline(devId);
    }

    /**
     * Returns null when the BLE OTA service is not registered, so callers must null-check the
     * result.
     */
    public IFirmwareUpgrade getBleFirmwareUpgrade(Context context, String devId) {
        BleOtaService service = (BleOtaService) ServiceManager.getInstance().getService(BleOtaService.class.getName());
        if (service != null) {
            return (IFirmwareUpgrade) service.getFirmwareUpgrade(context, devId);
        }
        return null;
    }
}
