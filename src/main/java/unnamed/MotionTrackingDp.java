/*
 * Binds the "motion_tracking" data point to the MOTION_TRACKING event. It overrides the operate
 * type to SWITCH, so results are reported as a switch change for that event.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class MotionTrackingDp extends BaseDpOperator {
    public MotionTrackingDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.MOTION_TRACKING;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "motion_tracking";
    }
}
