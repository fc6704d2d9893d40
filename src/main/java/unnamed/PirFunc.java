package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class PirFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public PirFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
