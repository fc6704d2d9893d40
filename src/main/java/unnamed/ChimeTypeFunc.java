/*
 * Shows the chime type as a row whose value text is looked up from the device's reported chime
 * setting. Two arrays indexed in parallel map each Stabilization constant to its label. The row
 * appears only when chime settings are supported.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class ChimeTypeFunc extends BaseCameraFunc {

    /**
     * Held locally because the superclass is built from the message code alone.
     */
    private ITuyaMqttCameraDeviceManager deviceManager;

    public ChimeTypeFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(messageWhat);
        this.deviceManager = deviceManager;
    }


    @Override
    public List<IDisplayableItem> a(Context context) {
        // strings[i] is the label for sensitivities[i], so both arrays must stay in the same
        // order.
        int[] strings = new int[] {AppStrings.ipc_chime_type_mechanical, AppStrings.ipc_chime_type_digital, AppStrings.ipc_chime_type_without};
        Stabilization[] sensitivities = new Stabilization[] {
                Stabilization.MECHIANEL,
                Stabilization.DIGITAL,
                Stabilization.WITHOUT
        };
        // Stays null when chime settings are unsupported or no constant matches, for example when
        // the reported value is null, since equals(null) is false.
        String typeStr = null;
        if (deviceManager.isChimeSettingsSupported()) {
            String typeItem = (String) deviceManager.getChimeSettings();
            // Scans from WITHOUT back to MECHIANEL and takes the entry whose device value equals
            // the reported string.
            for (int i = strings.length - 1; i >= 0; i--) {
                Stabilization sensitivity = sensitivities[i];
                if (sensitivity.getDpValue().equals(typeItem)) {
                    typeStr = context.getString(strings[i]);
                    break;
                }
            }
        }
        List<IDisplayableItem> list = new ArrayList<>();
        NamedRowItem item = ItemFactory.createFullItem(a(),
                context.getString(A_()), typeStr, BaseItem.Position.MIDDLE, NamedRowItem.CheckState.NONE, true);
        list.add(item);
        return list;
    }


    @Override
    public boolean b() {
        return deviceManager.isChimeSettingsSupported();
    }

    @Override
    public int A_() {
        return AppStrings.ipc_panel_setting_chime;
    }
}
