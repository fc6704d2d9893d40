/*
 * Shows the firmware info row as a toggle whose state reflects the OTA manager's upgrade info,
 * read fresh each time the list is built. Taps post the message code given at construction.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.devicecontrol.bean.CameraUpgradeInfoBean;
import com.tuya.smart.camera.devicecontrol.ota.IIPCOTAManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class FirmwareInfoFunc extends BaseCameraFunc {

    private IIPCOTAManager otaManager;

    public FirmwareInfoFunc(int messageCode, IIPCOTAManager otaManager) {
        super(messageCode);
        this.otaManager = otaManager;
    }

    @Override
    public int getNameResId() {
        return CameraResources.AppStrings.firmware_info;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context ctx) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        // The OTA manager must be non-null; only the returned upgrade info may be null.
        CameraUpgradeInfoBean ota = otaManager.getUpgradeInfo();
        if (ota != null) {
            UpgradeInfoBean info = ota.getInfoBean();
            // A non-zero upgrade status gives ON. For example, status 1 shows ON, while status 0
            // shows OFF.
            if (info != null && info.getUpgradeStatus() != 0) {
                itemList.add(ItemFactory.createFullToggleItem(getId(), ctx.getString(getNameResId()), "",
                        BaseItem.Position.MIDDLE, ToggleItem.ToggleState.ON, true));
            } else {
                // Info missing from the bean, or status 0, falls back to OFF.
                itemList.add(ItemFactory.createFullToggleItem(getId(), ctx.getString(getNameResId()), "",
                        BaseItem.Position.MIDDLE, ToggleItem.ToggleState.OFF, true));
            }
        } else {
            // No upgrade info at all also shows OFF, so the row always appears.
            itemList.add(ItemFactory.createFullToggleItem(getId(), ctx.getString(getNameResId()), "",
                    BaseItem.Position.MIDDLE, ToggleItem.ToggleState.OFF, true));
        }
        return itemList;
    }
}
