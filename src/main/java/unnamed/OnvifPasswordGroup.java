/*
 * Adds an ONVIF password change entry, preceded by a spacer, to the settings list when the manager
 * reports ONVIF support. The manager passed at construction is used only for that support check.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * onvif组
 */
public class OnvifPasswordGroup extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager manager;

    public OnvifPasswordGroup(int titleRes, ITuyaMqttCameraDeviceManager manager) {
        super(titleRes);
        this.manager = manager;
    }


    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        displayableItems.add(new SpaceItem());
        // The message text is empty, so the row shows only its label.
        displayableItems.add(ItemFactory.createButtonMessageItem(getFuncId(), context.getString(getTitleRes()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return displayableItems;
    }

    @Override
    public boolean isSupported() {
        // The null check comes first, so a missing manager hides the entry instead of throwing.
        return manager != null && manager.isOnvifSupported();
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_settings_onvif_change_pwd;
    }
}
