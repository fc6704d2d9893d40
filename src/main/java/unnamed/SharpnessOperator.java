/*
 * Binds the data point "ipc_sharp" to DISPLAY_SHARPNESS events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SharpnessOperator extends BaseDpOperator {
    public SharpnessOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DISPLAY_SHARPNESS;
    }

    @Override
    protected String getDpCode() {
        return "ipc_sharp";
    }
}
