/*
 * Binds the data point "floodlight_switch" to BULB events. BaseDpOperator does all schema lookup,
 * validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class FloodlightOperator  extends BaseDpOperator {
    public FloodlightOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.BULB;
    }

    @Override
    protected String getDpCode() {
        return "floodlight_switch";
    }

}
