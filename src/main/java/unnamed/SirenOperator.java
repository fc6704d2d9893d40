/*
 * Binds the data point "siren_switch" to ALERT_SIREN events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SirenOperator extends BaseDpOperator {
    public SirenOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ALERT_SIREN;
    }

    @Override
    public String getDpCode() {
        return "siren_switch";
    }
}
