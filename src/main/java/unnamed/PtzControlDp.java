/*
 * Binds the "ptz_control" data point to the PTZ event, converts CameraView values into data point
 * text, and reads the current value from the operate bean.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PtzControlDp extends MappedDpOperator {
    public PtzControlDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    public Object getCurDpValue() {
        // Goes to operateBean directly, not through super.getCurDpValue, so no base-class handling
        // is applied to the value.
        return operateBean.getCurDpValue();
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.PTZ;
    }

    @Override
    protected String toDpValue(Object o) {
        // Only a CameraView is accepted. Any other object, null included, throws a
        // RuntimeException.
        if (o instanceof CameraView) {
            return ((CameraView) o).getDpValue();
        } else {
            throw new RuntimeException(new Throwable("segment fault."));
        }
    }

    @Override
    protected String getDpCode() {
        return "ptz_control";
    }
}
