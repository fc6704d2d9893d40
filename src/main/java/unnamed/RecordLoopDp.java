/*
 * Binds the "record_loop" data point to the SDCARD_RECORD_LOOP_SWITCH event, keeping every other
 * behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class RecordLoopDp extends BaseDpOperator {
    public RecordLoopDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD_RECORD_LOOP_SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "record_loop";
    }
}
