/*
 * Camera setting function that is offered when the device manager's bv() check passes and is
 * labeled with the ipc_ai_fr string. The message code goes to the parent class, and building the
 * items is left entirely to the parent.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public class AiFrFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public AiFrFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(messageWhat);
        manager = deviceManager;
    }

    @Override
    public boolean b() {
        return manager.bv();
    }

    @Override
    public int c() {
        return CameraResources.string.ipc_ai_fr;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return super.a(context);
    }
}
