package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ViewFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ViewFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
    }
}
