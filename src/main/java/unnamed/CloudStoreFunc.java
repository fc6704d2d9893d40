/*
 * Value-added services entry. When shown, it adds a section title row and then one button row
 * under the key FuncVideoCloudStore. The button's text comes from c(), and its message is empty.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class CloudStoreFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;
    /**
     * Lets the caller show the entry even when the manager reports neither as() nor bw().
     */
    private boolean forceEnabled;

    public CloudStoreFunc(int titleRes, ITuyaMqttCameraDeviceManager manager, boolean forceEnable) {
        super(titleRes);
        this.manager = manager;
        this.forceEnabled = forceEnable;
    }

    @Override
    public boolean b() {
        // The null check comes first, so a null manager hides the entry even when forceEnabled is
        // set.
        return manager != null && (manager.as() || manager.bw() || forceEnabled);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createTitleItem("", context.getString(CameraResources2.CameraStrings.ipc_settings_page_value_added_services_txt)));
        // Middle-positioned button with no check state; clicks are reported under the key returned
        // by a().
        list.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_settings_page_value_added_services;
    }

    @Override
    public String a() {
        return "FuncVideoCloudStore";
    }
}
