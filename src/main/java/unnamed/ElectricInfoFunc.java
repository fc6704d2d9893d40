package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ElectricInfoFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ElectricInfoFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
