/*
 * Treats a device as online only when the cloud flags it online and its parent gateway exists in
 * the SDK device cache and is online.
 */
package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceOnlineUtils {
    public static boolean isDeviceOnline(DeviceBean device) {
        DeviceBean gatewayBean = TuyaHomeSdk.getDataInstance().getDeviceBean(device.getParentId());
        boolean gatewayOnline = gatewayBean != null && gatewayBean.getIsOnline().booleanValue();
        return device.isCloudOnline() && gatewayOnline;
    }
}
