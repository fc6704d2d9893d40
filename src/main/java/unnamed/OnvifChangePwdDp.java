/*
 * Binds the "onvif_change_pwd" data point to the ON_VIF_CHANGE_PWD event, keeping every other
 * behavior from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class OnvifChangePwdDp extends BaseDpOperator {
    public OnvifChangePwdDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ON_VIF_CHANGE_PWD;
    }

    @Override
    protected String getDpCode() {
        return "onvif_change_pwd";
    }
}
