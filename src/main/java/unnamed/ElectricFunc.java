/*
 * Declares the battery level entry. It is shown only when the manager reports battery level
 * support, it is titled by ipc_electric_title, and the rest is inherited from AbstractCameraFunc.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class ElectricFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public ElectricFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(messageWhat);
        this.manager = manager;
    }

    @Override
    public boolean b() {
        return manager.isBatteryLevelSupported();
    }

    @Override
    public int c() {
        return R.string.ipc_electric_title;
    }
}
