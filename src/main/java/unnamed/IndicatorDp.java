/*
 * Binds the "basic_indicator" data point to the STATION_INDICATOR camera event; all other
 * behaviour is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class IndicatorDp extends BaseDpOperator {
    public IndicatorDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_INDICATOR;
    }

    @Override
    protected String getDpCode() {
        return "basic_indicator";
    }
}
