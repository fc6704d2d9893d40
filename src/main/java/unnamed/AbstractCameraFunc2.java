/*
 * Base for camera setting functions that keeps the device manager passed to the constructor in a
 * protected field for subclasses, and adds a value hook and a title hook for them to implement.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public abstract class AbstractCameraFunc2 implements ICameraFunc {
    protected ITuyaMqttCameraDeviceManager manager;

    public AbstractCameraFunc2(ITuyaMqttCameraDeviceManager manager) {
        this.manager = manager;
    }

    abstract Object getValue();

    abstract String getTitle(Context context);
}
