/*
 * Binds the "sd_umount" data point to the SDCARD event, with the operate type overridden to
 * UMOUNT.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SdUmountDp extends BaseDpOperator {
    public SdUmountDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.UMOUNT;
    }

    @Override
    protected String getDpCode() {
        return "sd_umount";
    }
}
