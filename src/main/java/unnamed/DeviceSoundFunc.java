/*
 * Device sound row. It contributes one middle-positioned button row with an empty message, titled
 * from c() and keyed by the inherited a(). It is visible only when a manager exists and reports
 * either support flag.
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
 * Device sound entry, shown when the device supports either isVoiceVolumeSupported() or bZ().
 */
public class DeviceSoundFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public DeviceSoundFunc(int titleRes, ITuyaMqttCameraDeviceManager manager) {
        super(titleRes);
        this.manager = manager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // Only the one row is returned; there is no title row, unlike the cloud-store entry.
        list.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public boolean b() {
        // Short-circuits on a null manager before calling either support query.
        return manager != null && (manager.isVoiceVolumeSupported() || manager.bZ());
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_settings_device_sound;
    }
}
