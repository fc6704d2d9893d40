/*
 * Binds the "ipc_preset_action" data point to the PRESET_ACTION event, keeping every other
 * behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PresetActionDp extends BaseDpOperator {
    public PresetActionDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.PRESET_ACTION;
    }

    @Override
    protected String getDpCode() {
        return "ipc_preset_action";
    }
}
