/*
 * Builds the firmware information row. The button is in the ON state when the OTA manager's
 * upgrade info reports a nonzero upgrade status, and in the OFF state with a "no update" subtitle
 * otherwise. The OTA manager from the constructor must be non-null, and the message code is passed
 * to the base class.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.devicecontrol.bean.CameraUpgradeInfoBean;
import com.tuya.smart.camera.devicecontrol.ota.IIPCOTAManager;
import com.tuya.smart.camera.uiview.adapter.item.ButtonMessageItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 固件信息
 */
public class FirmwareInfoFunc2 extends AbstractCameraFunc {

    private IIPCOTAManager otaManager;

    public FirmwareInfoFunc2(int msgWhat, IIPCOTAManager otaManager) {
        super(msgWhat);
        this.otaManager = otaManager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {

        List<IDisplayableItem> itemList = new ArrayList<>();

        CameraUpgradeInfoBean upgradeInfo = otaManager.getUpgradeInfo();
        if (upgradeInfo != null) {
            UpgradeInfoBean upgradeInfoBean = upgradeInfo.getInfoBean();
            // Any nonzero status counts as an upgrade state, not one particular value, and the
            // subtitle is then empty.
            if (upgradeInfoBean != null && upgradeInfoBean.getUpgradeStatus() != 0) {
                itemList.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, ButtonMessageItem.CHECK_STATUS.ON, true));
            } else {
                // A status of 0 or a missing inner bean gives the same OFF row as missing upgrade
                // info in the branch below.
                itemList.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), context.getString(R.string.firmware_no_update_title), NormaItem.LOCATE.MIDDLE, ButtonMessageItem.CHECK_STATUS.OFF, true));
            }
        } else {
            itemList.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), context.getString(R.string.firmware_no_update_title), NormaItem.LOCATE.MIDDLE, ButtonMessageItem.CHECK_STATUS.OFF, true));
        }

        return itemList;
    }

    @Override
    public int c() {
        return R.string.firmware_info;
    }
}
