/*
 * Binds the data point "ptz_calibration" to CALIBRATION events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PtzCalibrationOperator extends BaseDpOperator {
    public PtzCalibrationOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CALIBRATION;
    }

    @Override
    protected String getDpCode() {
        return "ptz_calibration";
    }
}
