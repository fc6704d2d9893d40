/*
 * Handles the "chime_ring_tune" data point as DOOR_BELL_RING_SOUNDS_SELECT events. Callers pass a
 * RingTone, and the inherited getDps sends that value's own dp string to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ChimeRingTuneOperator extends MappedDpOperator {
    public ChimeRingTuneOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DOOR_BELL_RING_SOUNDS_SELECT;
    }

    @Override
    protected String toDpValue(Object objDisplayValue) {
        // Any value of another type throws a RuntimeException instead of being sent.
        if (!(objDisplayValue instanceof RingTone)) {
            throw new RuntimeException(new Throwable("segment fault."));
        }

        return ((RingTone)objDisplayValue).getDpValue();
    }

    @Override
    protected String getDpCode() {
        return "chime_ring_tune";
    }

}
