/*
 * Binds the "sd_status" data point to the SDCARD event with the SDCARD_STATUS operate type.
 * SdStorageDp also reads this point to fill in a status.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SdStatusDp extends BaseDpOperator {
    public SdStatusDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.SDCARD_STATUS;
    }

    @Override
    protected String getDpCode() {
        return "sd_status";
    }
}
