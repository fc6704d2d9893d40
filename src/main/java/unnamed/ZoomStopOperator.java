/*
 * Binds the data point "zoom_stop" to CAMERA_STOP_FOCUS events. BaseDpOperator does all schema
 * lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class ZoomStopOperator  extends BaseDpOperator {
    public ZoomStopOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CAMERA_STOP_FOCUS;
    }

    @Override
    protected String getDpCode() {
        return "zoom_stop";
    }

}
