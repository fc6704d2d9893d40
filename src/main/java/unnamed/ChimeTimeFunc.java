/*
 * Builds the chime time row of the camera settings list: one button-style item titled by c() whose
 * message is the manager's chime time followed by the seconds text. The row shows only when the
 * manager reports chime time support and the constructor flag is true, and any event on it posts
 * message 10007 to the handler.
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

public class ChimeTimeFunc extends AbstractCameraFunc2 {
    /**
     * Set once in the constructor with no setter, so after that only the manager's support check
     * can change what b() returns.
     */
    private boolean enabled;

    public ChimeTimeFunc(ITuyaMqttCameraDeviceManager deviceManager, boolean enabled) {
        super(deviceManager);
        this.enabled = enabled;
    }

    @Override
    String getTitle(Context context) {
        return context.getString(c());
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Cast to int before the seconds suffix is appended, so a value of 5 renders as "5"
        // followed by the ty_countdown_second text.
        int time = (int) manager.getChimeTime();
        items.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), time + context.getResources().getString(R.string.ty_countdown_second), NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return items;
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean status, Handler handler) {
        // Both action and status are ignored, so every event on the row leads to the same message.
        handler.sendEmptyMessage(10007);
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    public String a() {
        return "FuncChimeTime";
    }

    @Override
    public int c() {
        return R.string.ipc_digital_chime_time;
    }

    @Override
    public boolean b() {
        return manager.isChimeTimeSupported() && enabled;
    }
}
