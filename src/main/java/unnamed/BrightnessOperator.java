/*
 * Binds the data point "ipc_bright" to DISPLAY_BRIGHT events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class BrightnessOperator extends BaseDpOperator {
    public BrightnessOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DISPLAY_BRIGHT;
    }

    @Override
    protected String getDpCode() {
        return "ipc_bright";
    }

}
