package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

/**
 * Base for functions that read their state from the camera device manager.
 */
public abstract class CameraDeviceFunc implements ICameraFunc {
    protected ITuyaMqttCameraDeviceManager deviceManager;

    public CameraDeviceFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * Text shown as the row's value, derived from getStatusValue. A func names it either
     * getSummary or b; each form gives the other.
     */
    String getSummary(Context context) {
        return b(context);
    }

    String b(Context context) {
        return getSummary(context);
    }

    abstract Object getStatusValue();

}
