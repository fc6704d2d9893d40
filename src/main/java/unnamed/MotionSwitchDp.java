/*
 * Binds the "motion_switch" data point to the MOTION_MONITOR event. It overrides the operate type
 * to SWITCH, so results are reported as a switch change for that event.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class MotionSwitchDp extends BaseDpOperator {
    public MotionSwitchDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.MOTION_MONITOR;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "motion_switch";
    }
}
