/*
 * Binds the "ipc_auto_siren" data point to the TRIGGER_SIREN event, keeping every other behavior
 * from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SirenAutoDp extends BaseDpOperator {
    public SirenAutoDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.TRIGGER_SIREN;
    }

    @Override
    protected String getDpCode() {
        return "ipc_auto_siren";
    }
}
