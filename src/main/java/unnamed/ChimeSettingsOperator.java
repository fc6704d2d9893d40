/*
 * Handles the "chime_settings" data point as CHIME_SIGNAL events. Callers pass a Stabilization,
 * and the inherited getDps sends that value's own dp string to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ChimeSettingsOperator extends MappedDpOperator {
    public ChimeSettingsOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CHIME_SIGNAL;
    }

    @Override
    protected String toDpValue(Object objDisplayValue) {
        // Any value of another type throws a RuntimeException instead of being sent.
        if (!(objDisplayValue instanceof Stabilization)) {
            throw new RuntimeException(new Throwable("segment fault."));
        }

        return ((Stabilization)objDisplayValue).getDpValue();
    }

    @Override
    public String getDpCode() {
        return "chime_settings";
    }

}
