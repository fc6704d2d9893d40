package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class CalibrationFunc2 implements com.tuya.smart.camera.base.func.ICameraFunc {

    public CalibrationFunc2(ITuyaMqttCameraDeviceManager p0) {
    }
}
