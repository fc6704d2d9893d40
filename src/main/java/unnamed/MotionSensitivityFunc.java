/*
 * Provides the motion sensitivity picker with three levels. buildItems() adds a title row from
 * getSummary(), then one check row per MotionSensitivity level, each keyed by getKey() plus the
 * enum name. onSelect() strips that prefix, turns the rest back into the enum and hands it to
 * publishMode(). isEnabled() depends on X(), and the current level is read through J().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class MotionSensitivityFunc extends CameraDeviceFunc {
    public MotionSensitivityFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncMotionMonitorSensitivity";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ipc_motion_sensitivity_select);
    }

    @Override
    public boolean isEnabled() {
        return deviceManager.X();
    }

    @Override
    Object getStatusValue() {
        return deviceManager.J();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getSummary(context)));

        String[] txtTab = new String[]{context.getString(R.string.ipc_motion_sensitivity_high),
                context.getString(R.string.ipc_motion_sensitivity_mid),
                context.getString(R.string.ipc_motion_sensitivity_low)};
        MotionSensitivity[] mode = new MotionSensitivity[]{MotionSensitivity.HIGH,
                MotionSensitivity.MIDDLE, MotionSensitivity.LOW};
        BaseItem.Position[] position = new BaseItem.Position[]{BaseItem.Position.START, BaseItem.Position.MIDDLE, BaseItem.Position.END};
        // J() must return a non-null String here. Any other type fails the cast, and null makes
        // endsWith() throw NullPointerException.
        String status = (String) getStatusValue();

        // Runs from index 2 down to 0, so rows are added LOW (END), then MIDDLE, then HIGH
        // (START). A row is checked when its dp value ends with the status text.
        for (int i = txtTab.length - 1; i >= 0; i--) {
            items.add(ItemFactory.createCheckItem(getKey() + mode[i].name(),
                    txtTab[i],
                    position[i],
                    mode[i].getDpValue().endsWith(status)));
        }
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // the item key is this func's key followed by the enum name
        String name = key.substring(getKey().length(), key.length());
        // valueOf throws IllegalArgumentException if the suffix is not exactly HIGH, MIDDLE or
        // LOW.
        deviceManager.publishMode(MotionSensitivity.valueOf(name));
    }
}
