/*
 * Posts each scan result bean on the event bus returned by TuyaSmartSdk.getEventBus.
 */
package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

public class DeviceScanPublisher {
    public static void publish(DeviceScanConfigBean bean) {
        TuyaSmartSdk.getEventBus().post(bean);
    }
}
