package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ExtraFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ExtraFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
