/*
 * Binds the "onvif_ip_addr" data point to the ON_VIF_IP event, keeping every other behavior from
 * BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class OnvifIpAddrDp extends BaseDpOperator {
    public OnvifIpAddrDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.ON_VIF_IP;
    }

    @Override
    protected String getDpCode() {
        return "onvif_ip_addr";
    }
}
