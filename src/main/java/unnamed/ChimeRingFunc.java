/*
 * Gives the base function a fixed message id and decides its own title and visibility.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * The ring paired to the doorbell; a click posts 1221, which opens the page that pairs a ring.
 */
public class ChimeRingFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;
    private boolean enabled;

    public ChimeRingFunc(ITuyaMqttCameraDeviceManager manager, boolean enabled) {
        super(1221);
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public int c() {
        return R.string.ipc_settings_ring;
    }

    @Override
    public boolean b() {
        // Shown only when the device reports ring support and the caller's flag is true. The
        // manager is called first, so it must be set.
        return manager.isDoorBellRingSupported() && enabled;
    }
}
