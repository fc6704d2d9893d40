/*
 * Builds one clickable chime-type row whose subtitle names the device's current chime type, shown
 * only when chime settings are supported. The current setting is read as a string and compared
 * with the dp values of three known modes, and the first match supplies the subtitle text. The
 * constructor's message code goes to the base class, and deviceManager must be non-null for both
 * methods.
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
 * 鸣笛设置
 */
public class ChimeTypeFunc2 extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager deviceManager;

    public ChimeTypeFunc2(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(messageWhat);
        this.deviceManager = deviceManager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        String value;
        int[] content = {R.string.ipc_chime_type_mechanical, R.string.ipc_chime_type_digital, R.string.ipc_chime_type_without};
        Stabilization[] modes = {Stabilization.MECHIANEL, Stabilization.DIGITAL, Stabilization.WITHOUT};
        if (deviceManager.isChimeSettingsSupported()) {
            String tag = (String) deviceManager.getChimeSettings();
            // value stays null when the current setting matches no known mode, which gives a row
            // without a subtitle.
            value = null;
            // The loop runs backwards, so WITHOUT is tried first; only the dp value equal to the tag
            // gives the subtitle.
            for (int i = content.length - 1; i >= 0; i--) {
                if (modes[i].getDpValue().equals(tag)) {
                    value = context.getString(content[i]);
                    break;
                }
            }
        } else {
            // Unsupported devices also get a null subtitle and the same row otherwise.
            value = null;
        }

        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(ItemFactory.createCheckClickItem(a(), context.getString(c()), value, NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));

        return itemList;
    }

    @Override
    public boolean b() {
        // This is the same support check that a(Context) uses to choose the subtitle path.
        return deviceManager.isChimeSettingsSupported();
    }

    @Override
    public int c() {
        return R.string.ipc_settings_chime_type;
    }
}
