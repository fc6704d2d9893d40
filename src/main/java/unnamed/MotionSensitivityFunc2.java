/*
 * Builds the motion sensitivity picker: a title row, then one check row per level, keyed by a()
 * plus the enum constant name. The row whose dp value ends with the string from J() is checked.
 * Choosing a row strips the prefix from its key, turns the rest back into a MotionSensitivity and
 * publishes it through the manager.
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

public class MotionSensitivityFunc2 extends AbstractCameraFunc2 {
    public MotionSensitivityFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean b() {
        return manager != null && manager.X();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getTitle(context)));

        int[] txts = {R.string.ipc_settings_status_high, R.string.ipc_settings_status_mid, R.string.ipc_settings_status_low};
        MotionSensitivity[] choices = {MotionSensitivity.HIGH, MotionSensitivity.MIDDLE, MotionSensitivity.LOW};
        // When X() is false the list holds only the title row.
        if (manager.X()) {
            String value = (String) manager.J();
            // Walking the arrays backwards adds rows in the order LOW, MIDDLE, HIGH. Texts and
            // choices stay paired because they share an index.
            for (int i = txts.length - 1; i >= 0; i--) {
                if (choices[i].getDpValue().endsWith(value)) {
                    items.add(ItemFactory.createCheckItem(a() + choices[i].name(), context.getString(txts[i]), NormaItem.LOCATE.MIDDLE, true));
                } else {
                    items.add(ItemFactory.createCheckItem(a() + choices[i].name(), context.getString(txts[i]), NormaItem.LOCATE.MIDDLE, false));
                }
            }
        }
        return items;
    }

    @Override
    public void a(String key, ICameraFunc.a action, boolean status, Handler handler) {
        // The prefix "FuncMotionMonitorSensitivity" is 28 characters long, so the key
        // "FuncMotionMonitorSensitivityHIGH" yields "HIGH". valueOf throws
        // IllegalArgumentException if the rest names no constant.
        String pre = key.substring(a().length(), key.length());
        manager.publishMode(MotionSensitivity.valueOf(pre));
    }

    @Override
    Object getValue() {
        return manager.J();
    }

    @Override
    public String a() {
        return "FuncMotionMonitorSensitivity";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.ipc_motion_sensitivity_settings_tips);
    }

    @Override
    public int c() {
        return 0;
    }
}
