package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class StorageSettingsFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public StorageSettingsFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
