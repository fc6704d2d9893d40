/*
 * Binds the same "basic_indicator" point as IndicatorDp, but to the INDICATOR_LIGHT event, and
 * exposes getDpCode publicly.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class IndicatorLightDp extends BaseDpOperator {
    public IndicatorLightDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.INDICATOR_LIGHT;
    }

    @Override
    public String getDpCode() {
        return "basic_indicator";
    }
}
