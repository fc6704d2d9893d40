/*
 * Binds the "decibel_switch" data point to the SOUND_SWITCH camera event; all other behaviour is
 * inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DecibelSwitchDp extends BaseDpOperator {
    public DecibelSwitchDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SOUND_SWITCH;
    }

    @Override
    protected String getDpCode() {
        return "decibel_switch";
    }
}
