/*
 * Binds the "onvif_switch" data point to the ON_VIF event, keeping every other behavior from
 * BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class OnvifSwitchDp extends BaseDpOperator{
    public OnvifSwitchDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ON_VIF;
    }

    @Override
    protected String getDpCode() {
        return "onvif_switch";
    }
}
