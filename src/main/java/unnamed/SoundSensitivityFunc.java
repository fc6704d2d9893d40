/*
 * Provides the sound sensitivity picker with two levels. buildItems() adds a title row from
 * getSummary() and one check row each for HIGH and LOW, keyed by getKey() plus the enum name.
 * onSelect() strips the prefix, maps the rest back with valueOf() and passes the enum to
 * publishMode(). The current level is read through getSoundSensitivity().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class SoundSensitivityFunc extends CameraDeviceFunc {
    public SoundSensitivityFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncSoundSensitivityMode";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ipc_sound_sensitivity_select);
    }

    @Override
    public boolean isEnabled() {
        // Always true, so the picker is listed whatever the device reports, and without the null
        // check that other entries make.
        return true;
    }

    @Override
    Object getStatusValue() {
        return deviceManager.getSoundSensitivity();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getSummary(context)));

        String[] txtTab = new String[]{context.getString(R.string.ipc_sound_sensitivity_high),
                context.getString(R.string.ipc_sound_sensitivity_low)};
        SoundSensitivity[] mode = new SoundSensitivity[]{SoundSensitivity.HIGH, SoundSensitivity.LOW};
        // The loop is bounded by txtTab.length, so HIGH gets START and LOW gets MIDDLE.
        BaseItem.Position[] position = new BaseItem.Position[]{BaseItem.Position.START,
                BaseItem.Position.MIDDLE,
                BaseItem.Position.END};
        // The cast requires getSoundSensitivity() to return a String. An empty status checks both rows.
        String status = (String) getStatusValue();

        // Runs forward, so HIGH is listed above LOW. A row is checked when its dp value ends with
        // the status text, and a null status makes endsWith() throw.
        for (int index = 0; index < txtTab.length; index++) {
            items.add(ItemFactory.createCheckItem(getKey() + mode[index].name(),
                    txtTab[index],
                    position[index],
                    mode[index].getDpValue().endsWith(status)));
        }
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // the item key is this func's key followed by the enum name
        String name = key.substring(getKey().length(), key.length());
        deviceManager.publishMode(SoundSensitivity.valueOf(name));
    }
}
