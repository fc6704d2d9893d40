/*
 * Binds the "sensor_temperature" data point to the TEMPERATURE_SIGNAL camera event; all other
 * behaviour is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class TemperatureSensorDp extends BaseDpOperator {

    public TemperatureSensorDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.TEMPERATURE_SIGNAL;
    }

    @Override
    protected String getDpCode() {
        return "sensor_temperature";
    }
}
