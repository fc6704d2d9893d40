/*
 * Binds the "remote_result" data point to the IPC_DOORBELL_REMOTE_UNLOCK_RESULT event, keeping
 * every other behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class RemoteResultDp extends BaseDpOperator {
    public RemoteResultDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_RESULT;
    }

    @Override
    protected String getDpCode() {
        return "remote_result";
    }
}
