/*
 * Builds the sound sensitivity picker: a title row, then check rows for HIGH and LOW. The row
 * whose dp value ends with getSoundSensitivity() is checked. Each row's key is a() plus the
 * constant name, and choosing a row strips the prefix and publishes the matching SoundSensitivity.
 * Visibility depends only on aq().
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

public class SoundSensitivityFunc3 extends AbstractCameraFunc2 {

    public SoundSensitivityFunc3(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean b() {
        return manager.aq();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getTitle(context)));

        int[] txts = {R.string.ipc_settings_status_high,R.string.ipc_settings_status_low};
        SoundSensitivity[] choices = {SoundSensitivity.HIGH,SoundSensitivity.LOW};
        String value = (String) manager.getSoundSensitivity();
        // The backwards loop adds LOW before HIGH.
        for (int i = txts.length - 1; i >= 0; i--) {
            if (choices[i].getDpValue().endsWith(value)) {
                items.add(ItemFactory.createCheckItem(a() + choices[i].name(), context.getString(txts[i]), NormaItem.LOCATE.MIDDLE, true));
            } else {
                items.add(ItemFactory.createCheckItem(a() + choices[i].name(), context.getString(txts[i]), NormaItem.LOCATE.MIDDLE, false));
            }
        }
        return items;
    }

    @Override
    public void a(String key, ICameraFunc.a action, boolean status, Handler handler) {
        // "FuncChangeSoundSensitivity" is 26 characters long, so the key
        // "FuncChangeSoundSensitivityLOW" gives "LOW". An unknown suffix makes valueOf throw
        // IllegalArgumentException.
        String pre = key.substring(a().length());
        manager.publishMode(SoundSensitivity.valueOf(pre));
    }

    @Override
    Object getValue() {
        return manager.getSoundSensitivity();
    }

    @Override
    public String a() {
        return "FuncChangeSoundSensitivity";
    }

    @Override
    public String getTitle(Context context) {
        // Uses the same title string resource as the motion sensitivity picker.
        return context.getString(R.string.ipc_motion_sensitivity_settings_tips);
    }

    @Override
    public int c() {
        return 0;
    }
}
