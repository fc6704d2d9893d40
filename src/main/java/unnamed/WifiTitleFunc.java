package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * Wi-Fi section title; shown only when the manager is present and isWifiSignalSupported() is true.
 */
public class WifiTitleFunc extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager manager;

    public WifiTitleFunc(ITuyaMqttCameraDeviceManager manager, int titleRes) {
        super(titleRes);
        this.manager = manager;
    }

    @Override
    public boolean b() {
        return manager != null && manager.isWifiSignalSupported();
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_settings_device_wf_title;
    }
}
