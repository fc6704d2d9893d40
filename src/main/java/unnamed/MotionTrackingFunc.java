/*
 * Provides the motion tracking entry, built on AbstractCameraFunc. c() supplies the title
 * resource. a(Context) builds one button-message row that shows that title and an on/off status
 * text. b() returns aB() from the manager. The constructor stores the manager once, and both
 * a(Context) and b() read it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class MotionTrackingFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public MotionTrackingFunc(ITuyaMqttCameraDeviceManager manager, int msgType) {
        super(msgType);
        this.manager = manager;
    }

    @Override
    public int c() {
        return R.string.ipc_motion_tracking_settings;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        // isMotionTrackingOpen() decides the on/off text. The manager is assumed to be non-null because nothing
        // checks it.
        String status = manager.isMotionTrackingOpen() ? context.getString(R.string.ipc_settings_status_on) : context.getString(R.string.ipc_settings_status_off);

        List<IDisplayableItem> items = new ArrayList<>();
        // The status text sits beside the title from c(), and the row uses MIDDLE placement with
        // CHECK_STATUS.NONE.
        items.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()),
                status, NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return items;
    }

    @Override
    public boolean b() {
        return manager.aB();
    }
}
