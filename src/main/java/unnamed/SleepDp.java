/*
 * Binds the "basic_private" data point to the SLEEP camera event; all other behaviour is inherited
 * from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SleepDp extends BaseDpOperator {
    public SleepDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SLEEP;
    }

    @Override
    protected String getDpCode() {
        return "basic_private";
    }
}
