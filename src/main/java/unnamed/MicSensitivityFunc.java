/*
 * Microphone sensitivity row. It reads the current sensitivity from the manager, maps it to a low,
 * mid or high label, and shows that label as the message of a single button row. Visibility
 * depends only on bZ(), with a null manager hiding it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class MicSensitivityFunc extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager manager;

    public MicSensitivityFunc(int titleRes, ITuyaMqttCameraDeviceManager manager) {
        super(titleRes);
        this.manager = manager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        // Without a manager no row is built, and the method returns an empty list rather than
        // null.
        if (manager == null) {
            return new ArrayList<>();
        }
        // Concatenation turns the value into a string, so a null getMicSensitivityValue() becomes "null" and matches no
        // level.
        String sensitivity = manager.getMicSensitivityValue() + "";
        // Stays empty when the value matches none of the three levels, so the row shows no status
        // text.
        String desc = "";
        // Comparisons run against each level's dp value as a string, so the manager value must
        // match that text exactly.
        if (Level.LOW.getDpValue().equals(sensitivity)) {
            desc = context.getString(CameraResources2.CameraStrings.ipc_settings_status_low);
        } else if (Level.MIDDLE.getDpValue().equals(sensitivity)) {
            desc = context.getString(CameraResources2.CameraStrings.ipc_settings_status_mid);
        } else if (Level.HIGH.getDpValue().equals(sensitivity)) {
            desc = context.getString(CameraResources2.CameraStrings.ipc_settings_status_high);
        }
        List<IDisplayableItem> list = new ArrayList<>();
        // The row key comes from the inherited a(), and the title from c().
        list.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), desc, NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public boolean b() {
        return manager != null && manager.bZ();
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_settings_device_mic_sensitivity;
    }
}
