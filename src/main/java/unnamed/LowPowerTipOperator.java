/*
 * Binds the data point "wireless_lowpower" to ELECTRIC_LOW_POWER_TIP events. BaseDpOperator does
 * all schema lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class LowPowerTipOperator extends BaseDpOperator {
    public LowPowerTipOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP;
    }

    @Override
    protected String getDpCode() {
        return "wireless_lowpower";
    }

}
