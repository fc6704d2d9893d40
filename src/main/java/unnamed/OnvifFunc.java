package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class OnvifFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public OnvifFunc(ITuyaMqttCameraDeviceManager p0) {
    }
}
