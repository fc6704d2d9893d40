/*
 * Exposes cry sound detection as one switch row. Its checked state is read from isCryDetectOpen()
 * each time the list is built, and a toggle passes the new status straight to setCryDetectEnabled.
 * getValue() reports the same flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class CrySoundSwitchFunc extends AbstractCameraFunc2 {

    public CrySoundSwitchFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public int c() {
        return R.string.ipc_cry_sound_detected_switch_settings;
    }

    @Override
    public boolean b() {
        // When dx() and ap() both return true, w() must also be true. Otherwise bn() alone
        // decides.
        if (manager.dx() && manager.ap()) {
            return manager.w() && manager.bn();
        } else {
            return manager.bn();
        }
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        boolean isChecked = manager.isCryDetectOpen();
        List<IDisplayableItem> items = new ArrayList<>();
        // The row title comes from c(), not from getTitle(), which returns null here.
        items.add(ItemFactory.createSwitchItem(a(), context.getString(c()), NormaItem.LOCATE.MIDDLE, isChecked));
        return items;
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean status, Handler handler) {
        // The action is not checked, so any event writes status.
        manager.setCryDetectEnabled(status);
    }

    @Override
    Object getValue() {
        return manager.isCryDetectOpen();
    }

    @Override
    public String a() {
        return "FuncCrySoundSwitch";
    }

    @Override
    String getTitle(Context context) {
        return null;
    }
}
