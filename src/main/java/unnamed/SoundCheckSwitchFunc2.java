/*
 * Sound detection on/off switch. Availability comes from manager.ap(), the switch state from
 * getValue() (which returns manager.w()), and a toggle calls
 * manager.setSoundDetectEnabled(newState). The label is read through getTitleRes().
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
 * @Description : 声音检测开关
 */
public class SoundCheckSwitchFunc2 extends AbstractCameraFunc2 {
    public SoundCheckSwitchFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_sound_detect_switch;
    }

    @Override
    public boolean isAvailable() {
        return manager.ap();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The getValue() result is cast to Boolean, so manager.w() must return a Boolean for the
        // cast to succeed.
        list.add(ItemFactory.createSwitchItem(getFuncKey(), getTitle(context), NormaItem.LOCATE.SINGLE, (Boolean) getValue()));
        return list;
    }

    @Override
    public void onCommand(String funcId, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        manager.setSoundDetectEnabled(newState);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(getTitleRes());
    }

    @Override
    Object getValue() {
        return manager.w();
    }

    @Override
    public String getFuncKey() {
        return "FuncSoundCheckSwitch";
    }

}
