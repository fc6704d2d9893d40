package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class SensorFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public SensorFunc(ITuyaMqttCameraDeviceManager p0, int p1) {
    }
}
