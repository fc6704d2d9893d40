/*
 * Unlike ChimeRingFunc, the caller chooses the message id, which goes to the base class.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * The digital chime's ringtone row; a click posts its message, which opens the ringtone page.
 */
public class ChimeTimeFunc2 extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;
    private boolean enabled;

    public ChimeTimeFunc2(ITuyaMqttCameraDeviceManager manager, int messageWhat, boolean enabled) {
        super(messageWhat);
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public int c() {
        return R.string.ipc_settings_ring_tune_select;
    }

    @Override
    public boolean b() {
        // Both ring-tune support and the enabled flag must hold; manager is dereferenced first, so
        // it must be set.
        return manager.isChimeRingTuneSupported() && enabled;
    }
}
