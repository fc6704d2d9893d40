/*
 * Binds the data point "ipc_ap_mode" to IPC_AP_MODE events. BaseDpOperator does all schema lookup,
 * validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ApModeOperator extends BaseDpOperator {

    public ApModeOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_AP_MODE;
    }

    @Override
    protected String getDpCode() {
        return "ipc_ap_mode";
    }
}
