package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : SD卡开启录像功能
 */
public class SdCardRecordSwitchFunc2 extends AbstractCameraFunc2 {
    /**
     * Master switch for SD recording, shown under the SD settings section title.
     */
    public SdCardRecordSwitchFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean isAvailable() {
        // A null manager hides the item; the same manager.isRecordSwitchSupported() flag gates the loop and mute items.
        return manager == null ? false : manager.isRecordSwitchSupported();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The section title has an empty key, so it is not a clickable function.
        list.add(ItemFactory.createTitleItem("", context.getString(CameraResources2.CameraStrings.ipc_sdcard_settings_txt)));
        // The switch state comes from manager.isRecordSwitchOpen(), the same value the loop and mute items require
        // when isRecordSwitchSupported() is true.
        list.add(ItemFactory.createSwitchItem(getFuncKey(), getTitle(context), NormaItem.LOCATE.SINGLE, manager.isRecordSwitchOpen()));
        return list;
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        // Forwards the new state; the command and callback are unused.
        manager.setRecordSwitchEnabled(newState);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_sdcard_record_switch);
    }

    @Override
    Object getValue() {
        return "";
    }

    @Override
    public String getFuncKey() {
        return "FuncSDCardRecordSwitch";
    }

    @Override
    public int getTitleRes() {
        return 0;
    }
}
