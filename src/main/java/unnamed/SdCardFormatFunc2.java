/*
 * Shows a single SD card format button with a spacer item above and below it, available when the
 * manager reports isSdFormatSupported(). A press does no work here: it only posts empty message
 * 2064 to the supplied Handler, and whatever owns that handler acts on it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : SD卡格式化功能
 */
public class SdCardFormatFunc2 extends AbstractCameraFunc2 {
    public SdCardFormatFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    Object getValue() {
        return "";
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public boolean isAvailable() {
        // A null manager hides the button instead of throwing.
        return manager == null ? false : manager.isSdFormatSupported();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(new SpaceItem());
        list.add(ItemFactory.createButtonItem(getFuncKey(), context.getString(CameraResources2.CameraStrings.ipc_sdcard_format)));
        list.add(new SpaceItem());
        return list;
    }

    @Override
    public void onCommand(String funcId, ICameraFunc.a callback, boolean isPress, Handler mHandler) {
        // funcId and isPress are ignored, so every press posts the same message.
        mHandler.sendEmptyMessage(2064);
    }

    @Override
    public String getFuncKey() {
        return "FuncSDCardFormat";
    }
}
