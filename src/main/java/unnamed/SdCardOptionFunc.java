package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class SdCardOptionFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public SdCardOptionFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
