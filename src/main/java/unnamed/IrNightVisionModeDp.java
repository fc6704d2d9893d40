/*
 * Binds the "basic_nightvision" data point to the IR_NIGHT_VISION_MODE event and converts
 * NightVisionMode values into data point text.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class IrNightVisionModeDp extends MappedDpOperator {
    public IrNightVisionModeDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IR_NIGHT_VISION_MODE;
    }

    @Override
    protected String toDpValue(Object o) {
        // Only a NightVisionMode is accepted. Any other object, null included, throws a
        // RuntimeException.
        if (o instanceof NightVisionMode) {
            return ((NightVisionMode) o).getDpValue();
        } else {
            throw new RuntimeException(new Throwable("segment fault."));
        }
    }

    @Override
    protected String getDpCode() {
        return "basic_nightvision";
    }
}
