/*
 * Binds the "nightvision_mode" data point to the NIGHT_VISION_MODE event and converts ImageMode
 * values into data point text.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class NightVisionModeDp extends MappedDpOperator {
    public NightVisionModeDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.NIGHT_VISION_MODE;
    }

    @Override
    protected String toDpValue(Object o) {
        // Only an ImageMode is accepted. Any other object, null included, throws a
        // RuntimeException.
        if (o instanceof ImageMode) {
            return ((ImageMode) o).getDpValue();
        } else {
            throw new RuntimeException(new Throwable("segment fault."));
        }
    }

    @Override
    protected String getDpCode() {
        return "nightvision_mode";
    }
}
