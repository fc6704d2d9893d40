/*
 * Binds the "wireless_awake" data point to the WIRELESS_AWAKE camera event; all other behaviour is
 * inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class WirelessAwakeDp extends BaseDpOperator {
    public WirelessAwakeDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.WIRELESS_AWAKE;
    }

    @Override
    protected String getDpCode() {
        return "wireless_awake";
    }
}
