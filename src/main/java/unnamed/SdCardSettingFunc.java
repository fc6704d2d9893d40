package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class SdCardSettingFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public SdCardSettingFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
