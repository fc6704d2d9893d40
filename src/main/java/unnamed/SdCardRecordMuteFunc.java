/*
 * Presents the SD card mute-recording switch, showing manager.isMuteRecordOpen() and calling
 * manager.setMuteRecordEnabled(newState) on toggle. It is gated by the record switch in the same
 * way as loop recording. The switch's title comes from getTitle rather than getTitleRes.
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
 * @Description : SD卡静音录像功能
 */
public class SdCardRecordMuteFunc extends AbstractCameraFunc2 {
    public SdCardRecordMuteFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean isAvailable() {
        if (manager == null)
            return false;
        // With manager.isRecordSwitchSupported() true, manager.isRecordSwitchOpen() must also be true; otherwise only manager.isMuteRecordSupported()
        // decides.
        if (manager.isRecordSwitchSupported()) {
            // Example: record switch supported and open with mute supported gives true; a closed
            // record switch gives false whatever mute support is.
            return manager.isRecordSwitchOpen() && manager.isMuteRecordSupported();
        }
        return manager.isMuteRecordSupported();
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The switch reflects manager.isMuteRecordOpen(); manager must be non-null, which isAvailable checks
        // first.
        list.add(ItemFactory.createSwitchItem(getFuncKey(), getTitle(context), NormaItem.LOCATE.SINGLE, manager.isMuteRecordOpen()));
        return list;
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        // The toggle's new state is passed on unchanged; command and mHandler are ignored.
        manager.setMuteRecordEnabled(newState);
    }

    @Override
    public String getTitle(Context context) {
        // getTitle reads ipc_settings_sd_mute_record directly, so getTitleRes returning 0 does not
        // affect the label.
        return context.getString(CameraResources2.CameraStrings.ipc_settings_sd_mute_record);
    }

    @Override
    Object getValue() {
        return "";
    }

    @Override
    public String getFuncKey() {
        return "FuncSDCardRecordMuteSwitch";
    }
}
