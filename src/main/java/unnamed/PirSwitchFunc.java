/*
 * Provides the PIR entry, which shows the current PIR level as text next to its title. isEnabled()
 * follows isPirSupported(). buildItems() matches getPir() against each PirParam dp value and shows
 * the matching level label in one row keyed by getKey().
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class PirSwitchFunc extends BaseCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public PirSwitchFunc(int msgType, ITuyaMqttCameraDeviceManager manager) {
        super(msgType);
        this.manager = manager;
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_pir_switch;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        int[] txtTab = new int[]{R.string.ipc_settings_status_high, R.string.ipc_settings_status_mid, R.string.ipc_settings_status_low, R.string.ipc_settings_status_off};
        PirParam[] modes = new PirParam[]{PirParam.HIGH, PirParam.MID,
                PirParam.LOW, PirParam.CLOSE};

        // Stays null when no dp value matches, and the row is then built with null status text.
        String status = null;
        // String.valueOf turns a null from getPir() into the text "null", which is then compared by
        // suffix.
        String value = String.valueOf(manager.getPir());

        // Checks CLOSE, LOW, MID, then HIGH, and the break keeps the first suffix match. If two dp
        // values share the suffix, the one checked earlier wins.
        for (int i = txtTab.length - 1; i >= 0; i--) {
            PirParam mode = modes[i];
            if (mode.getDpValue().endsWith(value)) {
                status = context.getString(txtTab[i]);
                break;
            }
        }

        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createFullItem(getKey(), context.getString(getTitleResId()),
                status, BaseItem.Position.MIDDLE, SwitchItem.SwitchState.NONE, true));
        return items;
    }

    @Override
    public boolean isEnabled() {
        return manager.isPirSupported();
    }
}
