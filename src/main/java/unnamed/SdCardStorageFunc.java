/*
 * Provides the SD card capacity panel. buildItems() reads the storage string and converts its
 * parts to gigabytes with two decimals. It then derives the free space and shows total, used and
 * remaining rows under a title, followed by a spacer. The rows have empty keys and onSelect() does
 * nothing, so the panel is display only. isEnabled() hides it when deviceManager is null or
 * isSdStorageSupported() is false.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SdCardStorageFunc extends CameraDeviceFunc {
    public SdCardStorageFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncSDCardStorage";
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_sdcard_capacity;
    }

    @Override
    public boolean isEnabled() {
        if (deviceManager != null) {
            return deviceManager.isSdStorageSupported();
        }
        return false;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(getTitleResId());
    }

    @Override
    Object getStatusValue() {
        // getSdStorage() is expected to return a String of numbers separated by "|". The first part is total
        // and the second is used.
        return deviceManager.getSdStorage();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getSummary(context)));

        // parse storage parameter
        String value = (String) getStatusValue();
        String[] ret = value.split("\\|");
        // The three slots hold total, used and the derived remainder. The remainder stays null if
        // either parsed value is "None".
        String[] capacity = new String[3];
        // 1024 * 1024 = 1048576, so each value is divided by 1048576 before rounding.
        float gigaByte = 1.0f * 1024 * 1024;
        for (int i = 0; i < ret.length; i++) {
            try {
                // Rounds to two places: 31116288 / 1048576 = 29.6748, times 100 rounds to 2967,
                // giving 29.67. A part that is not a whole number becomes "None".
                float curValue = (float) Math.round(Long.parseLong(ret[i]) * 1.0f / gigaByte * 100) * 1.0f / 100;
                capacity[i] = String.format(Locale.US, "%.2f", curValue);
            } catch (Exception e) {
                capacity[i] = "None";
            }
        }

        if (!"None".equals(capacity[0]) && !"None".equals(capacity[1])) {
            try {
                // With 29.67 total and 1.00 used, the remainder is "28.67 GB". The unit is
                // appended only here, so a "None" value is shown without it.
                capacity[2] = String.format(Locale.US, "%.2f", Float.parseFloat(capacity[0]) - Float.parseFloat(capacity[1])) + " GB";
                capacity[1] = capacity[1] + " GB";
                capacity[0] = capacity[0] + " GB";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 1.Total
        items.add(ItemFactory.createFullItem("",
                context.getString(R.string.ipc_sdcard_capacity_total),
                capacity[0],
                BaseItem.Position.START,
                SwitchItem.SwitchState.NONE,
                false));
        // 2.Used
        items.add(ItemFactory.createFullItem("",
                context.getString(R.string.ipc_sdcard_capacity_used),
                capacity[1],
                BaseItem.Position.MIDDLE,
                SwitchItem.SwitchState.NONE,
                false));
        // 3.Residue
        items.add(ItemFactory.createFullItem("",
                context.getString(R.string.ipc_sdcard_capacity_residue),
                capacity[2],
                BaseItem.Position.END,
                SwitchItem.SwitchState.NONE,
                false));

        items.add(new SpaceItem());
        return items;
    }

    /**
     * Empty, so selecting any of these rows has no effect here.
     */
    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
    }
}
