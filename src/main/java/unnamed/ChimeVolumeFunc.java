package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ChimeVolumeFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ChimeVolumeFunc(ITuyaMqttCameraDeviceManager p0, int p1, boolean p2) {
    }
}
