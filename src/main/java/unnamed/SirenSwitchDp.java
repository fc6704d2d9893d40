/*
 * Binds the "siren_switch" data point to the STATION_ALERT_SIREN camera event; all other behaviour
 * is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SirenSwitchDp extends BaseDpOperator {
    public SirenSwitchDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_ALERT_SIREN;
    }

    @Override
    protected String getDpCode() {
        return "siren_switch";
    }
}
