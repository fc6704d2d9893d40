package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class WatermarkFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public WatermarkFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
