/*
 * Shows one SD card button message row, titled with ipc_sdcard_settings and carrying an empty
 * message. The row appears when manager.bG() is true and manager.bH() gives a positive Integer.
 * The class keeps its own manager reference for these checks.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : SD卡状态功能
 */
public class SdCardStatusFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public SdCardStatusFunc(int messageWhat, ITuyaMqttCameraDeviceManager manager) {
        super(messageWhat);
        this.manager = manager;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_sdcard_settings;
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createButtonMessageItem(
                getFuncKey(),
                context.getString(getTitleRes()),
                "",
                NormaItem.LOCATE.MIDDLE,
                CheckClickItem.CHECK_STATUS.NONE,
                true
        ));
        return list;
    }

    @Override
    public boolean isAvailable() {
        boolean support = manager.bG();
        if (!support) {
            return false;
        }
        Object sdStatus = manager.bH();
        // Any non-Integer status, null included, counts as 0 and hides the item. Example: 3 shows
        // it; 0 or -1 hides it.
        int status = sdStatus instanceof Integer ? ((int) sdStatus) : 0;
        return status > 0 ? true : false;
    }
}
