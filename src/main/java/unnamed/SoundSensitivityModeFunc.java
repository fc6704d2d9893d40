/*
 * Builds a sound sensitivity picker: a title row and two check items, high and low, each keyed by
 * getFuncKey() plus a SoundSensitivity constant name. The value from manager.getSoundSensitivity()
 * decides which item is checked. onCommand turns the chosen key back into a SoundSensitivity and
 * passes it to manager.publishMode. The picker is always available.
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
 * @Description : 声音检测灵敏度
 */
public class SoundSensitivityModeFunc extends AbstractCameraFunc2 {
    public SoundSensitivityModeFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createTitleItem("", this.getTitle(context)));
        String[] res = new String[2];
        res[0] = context.getString(CameraResources2.CameraStrings.ipc_sound_sensitivity_high);
        res[1] = context.getString(CameraResources2.CameraStrings.ipc_sound_sensitivity_low);
        SoundSensitivity sensitivities[] = new SoundSensitivity[2];
        sensitivities[0] = SoundSensitivity.HIGH;
        sensitivities[1] = SoundSensitivity.LOW;
        NormaItem.LOCATE[] scrollings = new NormaItem.LOCATE[3];
        scrollings[0] = NormaItem.LOCATE.START;
        scrollings[1] = NormaItem.LOCATE.MIDDLE;
        scrollings[2] = NormaItem.LOCATE.END;
        // The value is cast to String, so getSoundSensitivity must return a String here.
        String value = (String) getValue();
        // Labels, constants and positions are paired by index: res[0] goes with HIGH at START, and
        // res[1] with LOW at MIDDLE.
        for (int i = 0; i < res.length; i++) {
            // An item is checked when its constant's getDpValue() ends with the current value
            // string.
            list.add(ItemFactory.createCheckItem(
                    this.getFuncKey() + sensitivities[i].name(),
                    res[i],
                    scrollings[i],
                    sensitivities[i].getDpValue().endsWith(value)
            ));
        }
        return list;
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        // Example: command "FuncSoundSensitivityModeLOW" leaves "LOW", and valueOf returns
        // SoundSensitivity.LOW; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        String name = command.substring(getFuncKey().length(), command.length());
        manager.publishMode(SoundSensitivity.valueOf(name));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_sound_sensitivity_select);
    }

    @Override
    Object getValue() {
        return manager.getSoundSensitivity();
    }

    @Override
    public String getFuncKey() {
        return "FuncSoundSensitivityMode";
    }
}
