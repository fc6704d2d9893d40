/*
 * Provides a single toggle row for the motion switch. isEnabled() requires a non-null
 * deviceManager and Z(). buildItems() shows the getSummary() text with its state taken from p().
 * onSelect() sends isItemClicked to setMotionSwitchEnabled(). getStatusValue() returns an empty
 * string and does not feed the toggle.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class MotionSwitchFunc extends CameraDeviceFunc {

    public MotionSwitchFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncMotionMonitorSwitch";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ipc_motion_switch);
    }

    @Override
    public boolean isEnabled() {
        return deviceManager != null && deviceManager.Z();
    }

    @Override
    Object getStatusValue() {
        return "";
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Unlike isEnabled(), this line dereferences deviceManager without a null check, so it
        // needs a non-null manager.
        items.add(ItemFactory.createToggleItem(getKey(), getSummary(context), BaseItem.Position.SINGLE, deviceManager.p()));
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        deviceManager.setMotionSwitchEnabled(isItemClicked);
    }
}
