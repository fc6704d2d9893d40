/*
 * Offers a two-row choice between the phone's time zone and the device's time zone. The choice is
 * a static flag in CameraSettingStore that is not keyed by the device id. getDisplayItems builds
 * both check rows fresh on each call, with exactly one checked. selectTimeZone stores the choice
 * and sends handler message 1203.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.panelmore.model.ICameraTimeZoneSelectModel;

import java.util.ArrayList;
import java.util.List;

public class CameraTimeZoneModel extends CameraPanelModel4 implements ICameraTimeZoneSelectModel {

    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraTimeZoneModel(Context ctx, String deviceId, SafeHandler mHandler) {
        super(ctx, deviceId, mHandler);
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        items.clear();
        boolean isDevice = CameraSettingStore.isDeviceTimeZone();
        // These row ids must match the string that selectTimeZone compares against.
        items.add(ItemFactory.createCheckItem("time_zone_phone_id", "Phone time zone", NormaItem.LOCATE.MIDDLE, !isDevice));
        items.add(ItemFactory.createCheckItem("time_zone_device_id", "Device time zone", NormaItem.LOCATE.MIDDLE, isDevice));
        return items;
    }

    @Override
    public void selectTimeZone(String id) {
        // Any other id, including null or "time_zone_phone_id", selects the phone time zone.
        boolean isDevice = TextUtils.equals(id, "time_zone_device_id");
        CameraSettingStore.setDeviceTimeZone(isDevice);
        mHandler.sendEmptyMessage(1203);
    }
}
