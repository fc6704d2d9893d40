/*
 * Binds the "sd_format" data point to the SDCARD event, with the operate type overridden to FORMAT
 * so results report as a format action.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SdFormatDp extends BaseDpOperator {
    public SdFormatDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.FORMAT;
    }

    @Override
    protected String getDpCode() {
        return "sd_format";
    }
}
