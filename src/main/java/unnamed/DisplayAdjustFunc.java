/*
 * Settings row for display adjustment: one clickable row with the title string and no value text,
 * offered when either of two manager checks holds. The message code goes to the parent class, and
 * action handling is inherited from it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class DisplayAdjustFunc extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager manager;

    public DisplayAdjustFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(messageWhat);
        this.manager = manager;
    }

    @Override
    public boolean b() {
        // Short-circuits left to right, so cj() is not evaluated once cf() returns true.
        return manager.cf() || manager.cj();
    }

    @Override
    public int c() {
        return CameraResources.string.ipc_settings_display_adjust_title;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createButtonMessageItem(a(),
                context.getString(c()),
                "",
                NormaItem.LOCATE.MIDDLE,
                CheckClickItem.CHECK_STATUS.NONE,
                true));
        return items;
    }
}
