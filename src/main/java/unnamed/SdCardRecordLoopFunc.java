/*
 * Presents the SD card loop-recording switch, whose state is manager.isRecordLoopOpen() and whose
 * toggle calls manager.setRecordLoopEnabled(newState). Visibility depends on the record switch: on
 * devices that support one, the item shows only while that switch is open. Changing the record
 * switch therefore changes whether this item appears the next time availability is checked.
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

/**
 * @Description : SD卡录像覆盖功能
 */
public class SdCardRecordLoopFunc extends AbstractCameraFunc2 {
    public SdCardRecordLoopFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean isAvailable() {
        if (manager == null)
            return false;

        // When manager.isRecordSwitchSupported() is true, the item also needs manager.isRecordSwitchOpen() to be true; otherwise
        // manager.isRecordLoopSupported() alone decides.
        if (manager.isRecordSwitchSupported()) {
            // Example: record switch supported but closed gives false even when loop recording is
            // supported; supported, open and loop supported gives true.
            return manager.isRecordSwitchOpen() && manager.isRecordLoopSupported();
        }

        return manager.isRecordLoopSupported();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The switch shows manager.isRecordLoopOpen(); this runs only after isAvailable, so manager is expected
        // to be non-null here.
        list.add(ItemFactory.createSwitchItem(getFuncKey(), getTitle(context), NormaItem.LOCATE.SINGLE, manager.isRecordLoopOpen()));
        return list;
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        // The new state is forwarded unchanged; command and mHandler are not used.
        manager.setRecordLoopEnabled(newState);
    }

    @Override
    public String getTitle(Context context) {
        // The title string is read directly here and does not go through getTitleRes, which
        // returns 0.
        return context.getString(CameraResources2.CameraStrings.ipc_settings_sd_record_loop);
    }

    @Override
    Object getValue() {
        return "";
    }

    @Override
    public String getFuncKey() {
        return "FuncSDCardRecordLoopSwitch";
    }

    @Override
    public int getTitleRes() {
        return 0;
    }
}
