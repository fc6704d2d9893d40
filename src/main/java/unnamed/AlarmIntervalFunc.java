/*
 * Settings entry for the alarm interval. It is offered only when a manager is present and reports
 * motion-interval support. It shows one clickable row with empty value text. On any action it
 * posts the message code given at construction to the caller's handler, leaving the screen change
 * to whoever handles that message.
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

public class AlarmIntervalFunc extends AbstractCameraFunc2 {

    private int messageWhat;

    public AlarmIntervalFunc(int messageWhat, ITuyaMqttCameraDeviceManager manager) {
        super(manager);
        this.messageWhat = messageWhat;
    }

    @Override
    Object getValue() {
        // Returns null, as getTitle does; the row is built with an empty subtitle instead, so
        // neither hook is used when building it.
        return null;
    }

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    public int c() {
        return CameraResources.string.ipc_settings_alarm_interval;
    }

    @Override
    public String a() {
        return "FuncAlarmInterVal";
    }

    @Override
    public boolean b() {
        return manager != null && manager.isMotionIntervalSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public void a(String operationType, ICameraFunc.a actionType, boolean valueType, Handler handler) {
        // The message is sent for every action type, not only clicks, and the other arguments are
        // ignored.
        handler.sendEmptyMessage(messageWhat);
    }
}
