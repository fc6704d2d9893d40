package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ChimeRingFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ChimeRingFunc(ITuyaMqttCameraDeviceManager p0, boolean p1) {
    }
}
