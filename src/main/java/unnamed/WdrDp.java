/*
 * Binds the "basic_wdr" data point to the WDR camera event; all other behaviour is inherited from
 * BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class WdrDp extends BaseDpOperator {
    public WdrDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.WDR;
    }

    @Override
    protected String getDpCode() {
        return "basic_wdr";
    }
}
