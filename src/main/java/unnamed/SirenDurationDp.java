/*
 * Binds the "ipc_siren_duration" data point to the SIREN_DURATION camera event; all other
 * behaviour is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SirenDurationDp extends BaseDpOperator {
    public SirenDurationDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SIREN_DURATION;
    }

    @Override
    protected String getDpCode() {
        return "ipc_siren_duration";
    }
}
