/*
 * Binds the "device_restart" data point to the STATION_DEVICE_RESTART event. It is the same code
 * DeviceRestartDp uses, reported under a different event type.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class StationDeviceRestartDp extends BaseDpOperator {
    public StationDeviceRestartDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_DEVICE_RESTART;
    }

    @Override
    protected String getDpCode() {
        return "device_restart";
    }
}
