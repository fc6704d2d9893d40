/*
 * Binds the "sd_format_state" data point to the SDCARD event with the PROGRESS operate type, and
 * refuses to build dps for writing.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SdFormatStateDp extends BaseDpOperator {
    public SdFormatStateDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD;
    }

    @Override
    public String getDps(Object value) {
        // Always throws, whatever the value, so no value can be written through this class; it
        // only reports format progress.
        throw new RuntimeException(new Throwable("none support this dps."));
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.PROGRESS;
    }

    @Override
    protected String getDpCode() {
        return "sd_format_state";
    }
}
