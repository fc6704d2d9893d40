package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ElectricBatteryFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ElectricBatteryFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
