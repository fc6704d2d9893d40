/*
 * Binds the data point "wireless_batterylock" to ELECTRIC_LOCK events. BaseDpOperator does all
 * schema lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ElectricLockOperator extends BaseDpOperator {

    public ElectricLockOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ELECTRIC_LOCK;
    }

    @Override
    protected String getDpCode() {
        return "wireless_batterylock";
    }

}
