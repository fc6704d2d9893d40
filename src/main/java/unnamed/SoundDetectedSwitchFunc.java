/*
 * Shows a sound-detection on/off switch and applies a toggle straight to the device. The switch
 * state is read from the manager's w(), and a change is written with setSoundDetectEnabled. The
 * row is shown only when a manager exists and its ap() check passes.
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

public class SoundDetectedSwitchFunc extends AbstractCameraFunc2 {

    public SoundDetectedSwitchFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return "FuncBaseSoundCheck";
    }

    @Override
    public int c() {
        return R.string.ipc_sound_detected_switch_settings;
    }

    @Override
    public boolean b() {
        return manager != null && manager.ap(); //是否支持声音检测开关
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        // The switch reflects w() at the moment the list is built, so a later change needs a
        // rebuild before it shows.
        boolean isOpen = manager.w();
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createSwitchItem(a(), context.getString(R.string.ipc_sound_detected_switch_settings), NormaItem.LOCATE.MIDDLE, isOpen));
        return items;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // Every click type writes isOpen, and no handler message is sent.
        manager.setSoundDetectEnabled(isOpen);
    }

    @Override
    Object getValue() {
        // Returns a Boolean, which is false when no manager is set.
        return manager != null && manager.w();
    }

    @Override
    String getTitle(Context context) {
        return null;
    }
}
