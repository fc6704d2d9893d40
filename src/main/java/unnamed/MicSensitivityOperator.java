/*
 * Binds the data point "mic_sensitivity" to MIC_SENSITIVITY_SETTING events. BaseDpOperator does
 * all schema lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class MicSensitivityOperator extends BaseDpOperator {
    public MicSensitivityOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.MIC_SENSITIVITY_SETTING;
    }

    @Override
    protected String getDpCode() {
        return "mic_sensitivity";
    }
}
