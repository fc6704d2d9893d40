/*
 * Binds the "ptz_stop" data point to the same PTZ event type that PtzControlDp uses.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PtzStopDp extends BaseDpOperator {
    public PtzStopDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.PTZ;
    }

    @Override
    protected String getDpCode() {
        return "ptz_stop";
    }
}
