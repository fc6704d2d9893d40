/*
 * Shows the current intercom talk mode as one button message row for the device named by deviceId.
 * The mode is read from a CameraSettingStore for that device, not from a device manager.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 对讲模式选择
 */
public class TalkModeFunc2 extends AbstractCameraFunc {
    private String deviceId;

    public TalkModeFunc2(int messageWhat, String deviceId) {
        super(messageWhat);
        this.deviceId = deviceId;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_basic_talkmode;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // A store is opened on each call for this deviceId.
        CameraSettingStore cameraSettingStore = new CameraSettingStore(context, deviceId);
        String content = "";
        // -1 is passed as the default. Only a value equal to TalkMode.DOUBLE.getTalkValue() shows
        // the ipc_basic_talkmode_two text; any other value shows ipc_basic_talkmode_one.
        int mode = cameraSettingStore.getInt("callmode", -1);
        boolean isDouble = TalkMode.DOUBLE.getTalkValue() == mode;
        if (isDouble) {
            content = context.getString(CameraResources2.CameraStrings.ipc_basic_talkmode_two);
        } else {
            content = context.getString(CameraResources2.CameraStrings.ipc_basic_talkmode_one);
        }
        // The row's key is getFuncKey(), its title is the talk mode title, and its message is the
        // mode text chosen above.
        list.add(ItemFactory.createButtonMessageItem(
                getFuncKey(),
                context.getString(getTitleRes()),
                content,
                NormaItem.LOCATE.MIDDLE,
                CheckClickItem.CHECK_STATUS.NONE,
                true
        ));
        return list;
    }
}
