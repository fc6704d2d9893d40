package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ChimeTimeFunc2 implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ChimeTimeFunc2(ITuyaMqttCameraDeviceManager p0, int p1, boolean p2) {
    }
}
