/*
 * Binds the "ipc_mute_record" data point to the SDCARD_RECORD_MUTE_SWITCH event, keeping every
 * other behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class MuteRecordDp extends BaseDpOperator {
    public MuteRecordDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD_RECORD_MUTE_SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "ipc_mute_record";
    }
}
