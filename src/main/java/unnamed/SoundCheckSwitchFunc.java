/*
 * Provides the sound detection toggle. isEnabled() needs a non-null deviceManager and ap().
 * buildItems() renders one toggle titled with ipc_sound_detect_switch, whose state comes from
 * getStatusValue(), which reads w(). onSelect() passes isItemClicked to setSoundDetectEnabled().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class SoundCheckSwitchFunc extends CameraDeviceFunc {

    public SoundCheckSwitchFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncSoundCheckSwitch";
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_sound_detect_switch;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(getTitleResId());
    }

    @Override
    public boolean isEnabled() {
        return deviceManager != null && deviceManager.ap();
    }

    @Override
    Object getStatusValue() {
        return deviceManager.w();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // The (boolean) cast unboxes the Object, so w() must return a non-null Boolean. Any other
        // type throws ClassCastException, and null throws NullPointerException.
        items.add(ItemFactory.createToggleItem(getKey(), getSummary(context), BaseItem.Position.SINGLE,(boolean) getStatusValue()));
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // The key, param and handler arguments are ignored.
        deviceManager.setSoundDetectEnabled(isItemClicked);
    }
}
