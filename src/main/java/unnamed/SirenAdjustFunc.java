/*
 * Siren adjustment entry shown when either manager.cl() or manager.cp() returns true. Its items
 * come unchanged from AbstractCameraFunc.createItems, and the manager is held in its own field.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * @Description : 警报调节
 */
public class SirenAdjustFunc extends AbstractCameraFunc {

    public SirenAdjustFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(messageWhat);
        this.manager = manager;
    }

    private ITuyaMqttCameraDeviceManager manager;

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_settings_siren_adjust_title;
    }

    @Override
    public boolean isAvailable() {
        // Either flag alone is enough to show the entry.
        return manager.cl() || manager.cp();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        return super.createItems(context);
    }
}
