/*
 * Binds the data point "ipc_ap_sync_time" to IPC_AP_SYNC_TIME events. BaseDpOperator does all
 * schema lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ApSyncTimeOperator extends BaseDpOperator {
    public ApSyncTimeOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_AP_SYNC_TIME;
    }

    @Override
    protected String getDpCode() {
        return "ipc_ap_sync_time";
    }

}
