/*
 * Shows the chime types the device offers as check rows and writes the chosen type back to the
 * device. Each dp value in the manager's list is matched against three known modes. Only matches
 * become rows, each labelled with its mode's text and checked when it is the current chime
 * setting. Row ids are "FuncChangeChime" followed by the enum constant name, and a click turns
 * that suffix back into the enum with valueOf before setting it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 鸣笛切换
 */
public class ChimeChangeFunc extends AbstractCameraFunc2 {

    public ChimeChangeFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public boolean b() {
        return manager != null && manager.isChimeSettingsSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        int[] content = {R.string.ipc_chime_type_without, R.string.ipc_chime_type_mechanical, R.string.ipc_chime_type_digital};
        Stabilization[] modes = {Stabilization.WITHOUT, Stabilization.MECHIANEL, Stabilization.DIGITAL};
        List<String> blmode = manager.getChimeSettingsList();
        String mode = (String) manager.getChimeSettings();
        // When the device gives no list, the result is empty. A list entry that matches no mode
        // adds nothing, and a repeated entry adds a repeated row.
        if (blmode != null) {
            int count = blmode.size();
            for (int i = 0; i < count; i++) {
                // The inner loop walks the modes from DIGITAL back to WITHOUT, but row order
                // follows the device's list because the outer loop handles each list entry in
                // turn.
                for (int j = content.length - 1; j >= 0; j--) {
                    if (blmode.get(i).equals(modes[j].getDpValue())) {
                        // equals checks the current mode against the dp value, so only an exact
                        // match checks the row.
                        if (modes[j].getDpValue().equals(mode)) {
                            itemList.add(ItemFactory.createCheckItem(a() + modes[j].name(), context.getString(content[j]),
                                    NormaItem.LOCATE.MIDDLE, true));
                        } else {
                            itemList.add(ItemFactory.createCheckItem(a() + modes[j].name(), context.getString(content[j]),
                                    NormaItem.LOCATE.MIDDLE, false));
                        }

                    }
                }
            }
        }

        return itemList;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // For example, "FuncChangeChimeDIGITAL" yields "DIGITAL". Enum valueOf throws
        // IllegalArgumentException for a suffix that is not a constant name.
        String stabilization = methodName.substring(a().length(), methodName.length());
        manager.setChimeSettings(Stabilization.valueOf(stabilization));
    }

    @Override
    Object getValue() {
        // Returns the raw current setting, which a(Context) casts to String before comparing it.
        return manager.getChimeSettings();
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public String a() {
        return "FuncChangeChime";
    }
}
