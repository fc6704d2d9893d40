/*
 * Binds the "record_switch" data point to the SDCARD_RECORD_SWITCH event, keeping every other
 * behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class RecordSwitchDp extends BaseDpOperator {
    public RecordSwitchDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD_RECORD_SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "record_switch";

    }
}
