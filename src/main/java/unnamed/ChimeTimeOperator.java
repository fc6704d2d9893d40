/*
 * Binds the data point "chime_time" to CHIME_TIME_SIGNAL events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ChimeTimeOperator extends BaseDpOperator {
    public ChimeTimeOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CHIME_TIME_SIGNAL;
    }

    @Override
    protected String getDpCode() {
        return "chime_time";
    }

}
