/*
 * Builds the designated screen settings. There is a switch row whose state comes from bj(), and a
 * button row for the settings that is added only when bi(), bk() and bj() all return true. Both
 * rows share the key from a(), so the handler separates them by action: a CLICK posts message
 * 1683, and any other action writes the switch status through setDesignatedScreenEnabled. c()
 * returns 0, so titles come from getTitle() and fixed strings.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class DesignatedScreenSwitchFunc extends AbstractCameraFunc2 {


    public DesignatedScreenSwitchFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public boolean b() {
        // If dx() and Z() are both true, p() is required as well. Otherwise bi() alone decides.
        if (manager.dx() && manager.Z()) {
            return manager.p() && manager.bi();
        } else {
            return manager.bi();
        }
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(0, ItemFactory.createSwitchItem(a(), getTitle(context), NormaItem.LOCATE.MIDDLE, manager.bj()));
        // The button row is added only while the switch is on. For example, with bj() false the
        // list holds just the switch.
        if (manager.bi() && manager.bk() && manager.bj()) {
            items.add(1, ItemFactory.createButtonMessageItem(a(), context.getString(R.string.ipc_monitor_designated_screen_settings), context.getString(R.string.ipc_monitor_designated_screen_update_txt), NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        }
        return items;
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean status, Handler handler) {
        // Both rows carry the same key, so the action alone picks between posting the message and
        // writing the switch.
        if (ICameraFunc.a.CLICK == action) {
            handler.sendEmptyMessage(1683);
        } else {
            manager.setDesignatedScreenEnabled(status);
        }
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    public String a() {
        return "FuncDesignatedScreenswitch";
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.ipc_monitor_designated_screen_switch);
    }
}
