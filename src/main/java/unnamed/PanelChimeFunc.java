/*
 * Builds one clickable chime settings entry row with no subtitle and no check state, shown only
 * when the device manager reports chime settings support. The constructor's message code goes to
 * the base class, and the row id comes from the inherited a().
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
 * 门铃配置
 */
public class PanelChimeFunc extends AbstractCameraFunc {

    /**
     * This field must be non-null, because b() calls it without a check.
     */
    private ITuyaMqttCameraDeviceManager deviceManager;

    public PanelChimeFunc(ITuyaMqttCameraDeviceManager deviceManager, int msgWhat) {
        super(msgWhat);
        this.deviceManager = deviceManager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(ItemFactory.createCheckClickItem(a(), context.getString(c()), "",
                NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return itemList;
    }

    @Override
    public boolean b() {
        return deviceManager.isChimeSettingsSupported();
    }

    @Override
    public int c() {
        return R.string.ipc_panel_setting_chime;
    }
}
