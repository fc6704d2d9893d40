/*
 * Binds the data point "ipc_ap_switch" to IPC_AP_SWITCH events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ApSwitchOperator extends BaseDpOperator {
    public ApSwitchOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_AP_SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "ipc_ap_switch";
    }
}
