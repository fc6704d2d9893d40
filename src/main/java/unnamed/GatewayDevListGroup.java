/*
 * Adds a gateway section with a sub-device list entry to the settings page. It appears only for
 * devices that the home SDK's cached data classifies by the expected category and category code.
 * isSupported looks the device up by the id given at construction. buildItems returns a section
 * title followed by one button row, and both items carry the same func id.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.TitleItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 子设备列表
 */
public class GatewayDevListGroup extends AbstractCameraFunc {

    /**
     * Device id used for the lookup on every isSupported call; the result is not cached here.
     */
    private String devId;

    public GatewayDevListGroup(String devId, int titleRes) {
        super(titleRes);
        this.devId = devId;
    }

    @Override
    public boolean isSupported() {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // Both category checks must pass. A missing device or product bean hides the section
        // instead of throwing.
        return device != null && device.getProductBean() != null
                   && "sp".equals(device.getProductBean().getCategory())
                   && "wf_zig_sp".equals(device.getProductBean().getCategoryCode());
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> displayableItemList = new ArrayList<>();
        TitleItem titleItem = ItemFactory.createTitleItem(getFuncId(), context.getString(CameraResources2.CameraStrings.ty_gateway));
        // The message text is empty, so the row shows no value beside its label.
        CheckClickItem devListButton = ItemFactory.createButtonMessageItem(getFuncId(), context.getString(CameraResources2.CameraStrings.ipc_settings_gateway_dev_list),
            "", NormaItem.LOCATE.START, CheckClickItem.CHECK_STATUS.NONE, true);
        displayableItemList.add(titleItem);
        displayableItemList.add(devListButton);
        return displayableItemList;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_settings_gateway_dev_list;
    }
}
