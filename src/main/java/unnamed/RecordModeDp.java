/*
 * Binds the "record_mode" data point to the RECORD_MODEL event and converts RecordMode values into
 * data point text.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class RecordModeDp extends MappedDpOperator {
    public RecordModeDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.RECORD_MODEL;
    }

    @Override
    protected String toDpValue(Object o) {
        // Only a RecordMode is accepted. Any other object, null included, throws a
        // RuntimeException.
        if (o instanceof RecordMode) {
            return ((RecordMode) o).getDpValue();
        } else {
            throw new RuntimeException(new Throwable("segment fault."));
        }
    }

    @Override
    protected String getDpCode() {
        return "record_mode";
    }
}
