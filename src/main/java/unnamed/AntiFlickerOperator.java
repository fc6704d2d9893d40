/*
 * Handles the "basic_anti_flicker" data point as ANTI_FLICKER events. Callers pass a
 * PowerFrequency, and the inherited getDps sends that value's own dp string to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class AntiFlickerOperator extends MappedDpOperator {
    public AntiFlickerOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ANTI_FLICKER;
    }

    @Override
    protected String toDpValue(Object objDisplayValue) {
        // Any value of another type throws a RuntimeException instead of being sent.
        if (!(objDisplayValue instanceof PowerFrequency)) {
            throw new RuntimeException(new Throwable("segment fault."));
        }

        return ((PowerFrequency)objDisplayValue).getDpValue();
    }

    @Override
    protected String getDpCode() {
        return "basic_anti_flicker";
    }

}
