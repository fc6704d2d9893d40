/*
 * Binds the "unlock_request" data point to the IPC_DOORBELL_REMOTE_UNLOCK_REQUEST event, keeping
 * every other behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class UnlockRequestDp extends BaseDpOperator {
    public UnlockRequestDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_REQUEST;
    }

    @Override
    protected String getDpCode() {
        return "unlock_request";
    }
}
