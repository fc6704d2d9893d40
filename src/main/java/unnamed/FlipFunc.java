package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class FlipFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public FlipFunc(ITuyaMqttCameraDeviceManager p0, int p1) {
    }
}
