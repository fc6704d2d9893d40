package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class NvrSettingsFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public NvrSettingsFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
