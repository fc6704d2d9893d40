package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ElectricTipFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ElectricTipFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
