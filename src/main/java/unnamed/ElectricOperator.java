/*
 * Binds the data point "wireless_electricity" to ELECTRIC events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ElectricOperator extends BaseDpOperator {

    public ElectricOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ELECTRIC;
    }

    @Override
    protected String getDpCode() {
        return "wireless_electricity";
    }
}
