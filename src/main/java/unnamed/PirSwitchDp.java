/*
 * Binds the "pir_switch" data point to the PIR event and converts PirParam values into data point
 * text.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PirSwitchDp extends MappedDpOperator {
    public PirSwitchDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.PIR;
    }

    @Override
    protected String toDpValue(Object o) {
        // Only a PirParam is accepted. Any other object, null included, throws a RuntimeException.
        if (o instanceof PirParam) {
            return ((PirParam) o).getDpValue();
        } else {
            throw new RuntimeException(new Throwable("segment fault."));
        }
    }

    @Override
    protected String getDpCode() {
        return "pir_switch";
    }
}
