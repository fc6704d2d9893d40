/*
 * Handles the "doorbell_ring_exist" data point as DOOE_BELL_RING_EXIST_STATUS events. Callers pass
 * a MatchMode, and the inherited getDps sends that value's own dp string to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DoorbellRingExistOperator  extends MappedDpOperator {
    public DoorbellRingExistOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DOOE_BELL_RING_EXIST_STATUS;
    }

    @Override
    protected String toDpValue(Object objDisplayValue) {
        // Any value of another type throws a RuntimeException instead of being sent.
        if (!(objDisplayValue instanceof MatchMode)) {
            throw new RuntimeException(new Throwable("segment fault."));
        }

        return ((MatchMode)objDisplayValue).getDpValue();
    }

    @Override
    protected String getDpCode() {
        return "doorbell_ring_exist";
    }

}
