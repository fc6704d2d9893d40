/*
 * Ring settings menu entry built entirely by BaseCameraFunc, shown only when the device manager
 * reports door bell ring support.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class RingSwitchFunc extends BaseCameraFunc {

    /**
     * Held only for that visibility check.
     */
    private ITuyaMqttCameraDeviceManager deviceManager;

    public RingSwitchFunc(int messageWhat, ITuyaMqttCameraDeviceManager deviceManager) {
        super(messageWhat);
        this.deviceManager = deviceManager;
    }

    @Override
    public int A_() {
        return AppStrings.ipc_settings_ring;
    }

    @Override
    public boolean b() {
        return deviceManager.isDoorBellRingSupported();
    }
}
