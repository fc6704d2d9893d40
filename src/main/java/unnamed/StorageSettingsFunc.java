/*
 * A settings entry built from a message code and a camera device manager. The code goes to
 * AbstractCameraFunc, the title is a fixed string resource, and b() asks the manager for restart
 * support each time it is called.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * The settings row that restarts the camera (its click posts the message code, which asks for
 * confirmation); shown only when the device has the restart point.
 */
public class StorageSettingsFunc extends AbstractCameraFunc {

    private final ITuyaMqttCameraDeviceManager manager;

    public StorageSettingsFunc(int messageWhat, ITuyaMqttCameraDeviceManager manager) {
        super(messageWhat);
        this.manager = manager;
    }

    @Override
    public int getTitleRes() {
        return R.string.ipc_restart_device;
    }

    @Override
    public boolean b() {
        // A null manager gives false instead of a NullPointerException.
        return manager != null && manager.isRestartSupported();
    }
}
