/*
 * Binds the "ipc_db_bind_lock" data point to the IPC_DOORBELL_REMOTE_UNLOCK event, keeping every
 * other behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DoorbellBindLockDp extends BaseDpOperator {
    public DoorbellBindLockDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK;
    }

    @Override
    protected String getDpCode() {
        return "ipc_db_bind_lock";
    }
}
