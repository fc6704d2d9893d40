/*
 * Declares the doorbell ring removal entry: a spacer followed by one button row titled by c(). It
 * is shown only when the manager reports doorbell ring support and the constructor flag is true;
 * event handling is inherited from AbstractCameraFunc.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import java.util.ArrayList;
import java.util.List;

public class RingRemoveFunc2 extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;
    /**
     * Set once in the constructor, and b() needs it to be true as well as the manager's support.
     */
    private boolean enabled;

    public RingRemoveFunc2(ITuyaMqttCameraDeviceManager manager, int messageWhat, boolean enabled) {
        super(messageWhat);
        this.enabled = enabled;
        this.manager = manager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(new SpaceItem());
        items.add(ItemFactory.createButtonItem(a(), context.getString(c())));
        return items;
    }

    @Override
    public int c() {
        return R.string.ipc_setting_ring_remove;
    }

    @Override
    public boolean b() {
        return manager.isDoorBellRingSupported() && enabled;
    }
}
