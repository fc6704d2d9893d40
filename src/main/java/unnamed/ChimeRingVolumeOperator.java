/*
 * Binds the data point "chime_ring_volume" to DOOR_BELL_RING_VOLUME events. BaseDpOperator does
 * all schema lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ChimeRingVolumeOperator extends BaseDpOperator {

    public ChimeRingVolumeOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DOOR_BELL_RING_VOLUME;
    }

    @Override
    protected String getDpCode() {
        return "chime_ring_volume";
    }

}
