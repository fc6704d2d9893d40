/*
 * Settings row for the camera work mode. It reads the mode from the device manager and shows it as
 * a power-saving or continuous label next to the setting title. On a click it posts the message
 * code given at construction to the caller's handler. The row is offered only when the manager
 * reports work-mode support.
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

public class CameraWorkModeFunc extends AbstractCameraFunc2 {
    private int messageWhat;

    public CameraWorkModeFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(manager);
        this.messageWhat = messageWhat;
    }

    @Override
    public int c() {
        return CameraResources.string.ipc_settings_camera_mode;
    }

    @Override
    public String a() {
        return CameraEvent.EventType.CAMERA_WORK_MODE.name();
    }
    @Override
    public boolean b() {
        return manager.isWorkModeSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), getTitle(context), NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public void a(String operationType, ICameraFunc.a actionType, boolean valueType, Handler handler) {
        // Switch and check events are ignored; only clicks post the message.
        if (actionType == ICameraFunc.a.CLICK) {
            handler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    Object getValue() {
        return manager.getWorkMode();
    }

    @Override
    String getTitle(Context context) {
        // Starts empty, so a mode matching neither LOW_POWER nor CONTINUOUS, or a null mode
        // (rendered "null" by String.valueOf), leaves the subtitle blank rather than showing a
        // placeholder.
        String title = "";

        String powerSaving = String.valueOf(getValue());

        if (PowerMode.LOW_POWER.getDpValue().equals(powerSaving)) {
            title = context.getString(CameraResources.string.ipc_settings_camera_mode_save);
        } else if (PowerMode.CONTINUOUS.getDpValue().equals(powerSaving)) {
            title = context.getString(CameraResources.string.ipc_settings_camera_mode_continue);
        }
        return title;
    }
}
