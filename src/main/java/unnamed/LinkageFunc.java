package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class LinkageFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public LinkageFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
