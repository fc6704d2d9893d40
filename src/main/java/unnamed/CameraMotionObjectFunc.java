package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class CameraMotionObjectFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public CameraMotionObjectFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
