/*
 * Binds the "device_restart" data point to the DEVICE_RESTART event. StationDeviceRestartDp uses
 * the same code with a different event type.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DeviceRestartDp extends BaseDpOperator {
    public DeviceRestartDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }


    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DEVICE_RESTART;
    }

    @Override
    protected String getDpCode() {
        return "device_restart";
    }
}
