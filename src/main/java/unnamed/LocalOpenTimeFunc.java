/*
 * Adds one button row for the alarm timer settings. On any action it posts the constructor's
 * message code to the handler, so the editing happens wherever that message is handled.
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

public class LocalOpenTimeFunc extends AbstractCameraFunc2 {
    private int messageWhat;

    public LocalOpenTimeFunc(int messageWhat, ITuyaMqttCameraDeviceManager manager) {
        super(manager);
        this.messageWhat = messageWhat;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_alarm_timer_settings;
    }

    @Override
    public boolean isSupported() {

        // Requires ac() to be true, the opposite of MotionMonitorOpenTimeFunc's check. With the
        // same manager and Z() or ap() true, only one of those two timer rows is supported.
        return manager != null && manager.ac() && (manager.Z() || manager.ap());

    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();

        // The message text is empty, so the row shows only its label.
        list.add(ItemFactory.createButtonMessageItem(getFuncId(), context.getString(getTitleRes()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }



    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // The action type and status are ignored; every action posts the same message.
        handler.sendEmptyMessage(messageWhat);

    }

    @Override
    public String getFuncId() {
        return "FuncLocalOpenTime";
    }

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    Object getValue() {
        return null;
    }
}
