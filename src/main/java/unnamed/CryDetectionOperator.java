/*
 * Binds the data point "cry_detection_switch" to CRY_SOUND events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class CryDetectionOperator extends BaseDpOperator {

    public CryDetectionOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CRY_SOUND;
    }

    @Override
    protected String getDpCode() {
        return "cry_detection_switch";
    }
}
