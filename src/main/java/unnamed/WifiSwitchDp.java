/*
 * Binds the "ipc_wifi_switch" data point to the WIFI_SWITCH camera event; all other behaviour is
 * inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class WifiSwitchDp extends BaseDpOperator {
    public WifiSwitchDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.WIFI_SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "ipc_wifi_switch";
    }
}
