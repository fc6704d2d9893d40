/*
 * Handles the "zoom_control" data point as CAMERA_FOCUS events. Callers pass a ZoomMode, and the
 * inherited getDps sends that value's own dp string to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ZoomControlOperator extends MappedDpOperator {
    public ZoomControlOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CAMERA_FOCUS;
    }

    @Override
    protected String toDpValue(Object objDisplayValue) {
        // Any value of another type throws a RuntimeException instead of being sent.
        if (!(objDisplayValue instanceof ZoomMode)) {
            throw new RuntimeException(new Throwable("segment fault."));
        }

        return ((ZoomMode)objDisplayValue).getDpValue();
    }

    @Override
    protected String getDpCode() {
        return "zoom_control";
    }

}
