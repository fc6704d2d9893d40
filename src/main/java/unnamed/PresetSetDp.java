/*
 * Binds the "ipc_preset_set" data point to the PRESET_SET event, keeping every other behavior from
 * BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PresetSetDp extends BaseDpOperator {
    public PresetSetDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.PRESET_SET;
    }

    @Override
    protected String getDpCode() {
        return "ipc_preset_set";
    }
}
