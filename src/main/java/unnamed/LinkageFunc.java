/*
 * Extends the common camera function row with two answers: b() makes the row appear only when a
 * manager was given and it reports ONVIF support, and c() gives the row's title string. p0 is
 * passed unchanged to the base class.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * The ONVIF row of a camera's settings (1410, which the settings presenter opens as the ONVIF page);
 * shown when the camera has the ONVIF switch.
 */
public class LinkageFunc extends AbstractCameraFunc {

    private final ITuyaMqttCameraDeviceManager manager;

    public LinkageFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
        super(p0);
        this.manager = p1;
    }

    @Override
    public boolean b() {
        return manager != null && manager.isOnvifSupported();
    }

    @Override
    public int c() {
        return com.tuya.smart.R.string.ipc_settings_onvif;
    }
}
