/*
 * Lists the two camera work modes, low power and continuous, as check rows with hint subtitles and
 * checks the row that matches the device's current work mode. Each row id is the simple class name
 * followed by the mode's dp value. A click strips that prefix again and posts the remaining dp
 * value to the handler as message 1000, so the mode change itself happens wherever that message is
 * handled. The rows are offered only when a manager exists and reports work-mode support.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像机模式
 */
public class CameraModeFunc extends AbstractCameraFunc2 {

    private static final String TAG = CameraModeFunc.class.getSimpleName();

    public CameraModeFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return TAG;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public boolean b() {
        return manager != null ? manager.isWorkModeSupported() : false;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        String[] content = {context.getString(R.string.ipc_settings_camera_mode_save), context.getString(R.string.ipc_settings_camera_mode_continue)};
        String[] summary = {context.getString(R.string.ipc_settings_camera_mode_save_hint), context.getString(R.string.ipc_settings_camera_mode_continue_hint)};
        // The four arrays line up by index: entry 0 is the low-power row placed at START, and
        // entry 1 is the continuous row placed at END.
        PowerMode[] powerModes = {PowerMode.LOW_POWER, PowerMode.CONTINUOUS};
        NormaItem.LOCATE[] locates = {NormaItem.LOCATE.START, NormaItem.LOCATE.END};
        for (int i = 0; i < content.length; i++) {
            // A row is checked only when its dp value equals the current work-mode string. If that
            // mode is null or unknown, neither row is checked.
            itemList.add(ItemFactory.createCheckItemWithSubtitle(a() + powerModes[i].getDpValue(), content[i],
                    summary[i], locates[i], powerModes[i].getDpValue().equals(manager.getWorkMode())));
        }
        return itemList;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // For an id built above, for example TAG plus the continuous dp value, the substring
        // leaves exactly that dp value.
        String mode = methodName.substring(a().length());
        Message uiMsg = new Message();
        uiMsg.what = 1000;
        uiMsg.obj = mode;
        mHandler.sendMessage(uiMsg);
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    String getTitle(Context context) {
        return null;
    }
}
