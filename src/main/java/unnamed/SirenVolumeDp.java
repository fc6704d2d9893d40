/*
 * Binds the "ipc_siren_volume" data point to the SIREN_VOLUME camera event; all other behaviour is
 * inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SirenVolumeDp extends BaseDpOperator {
    public SirenVolumeDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SIREN_VOLUME;
    }

    @Override
    protected String getDpCode() {
        return "ipc_siren_volume";
    }
}
