/*
 * Binds the data point "ipc_contrast" to DISPLAY_CONTRAST events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ContrastOperator extends BaseDpOperator {
    public ContrastOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DISPLAY_CONTRAST;
    }

    @Override
    protected String getDpCode() {
        return "ipc_contrast";
    }

}
