/*
 * Provides the motion interval picker. isEnabled() follows isMotionIntervalSupported().
 * buildItems() emits a title row from getSummary() and then the check rows. onSelect() recovers
 * the chosen value from the item key and sends it to setMotionInterval(). Each row key is getKey()
 * with the value's text appended, which is what lets onSelect() strip the prefix off again.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings entry for the motion detection interval, listing each option that getMotionIntervalList() supplies as a
 * check row.
 */
public class MotionIntervalFunc extends CameraDeviceFunc {
    public MotionIntervalFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncMotionMonitorSeparation";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ipc_motion_time_interval);
    }

    @Override
    public boolean isEnabled() {
        return deviceManager.isMotionIntervalSupported();
    }

    @Override
    Object getStatusValue() {
        return deviceManager.getMotionInterval();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getSummary(context)));

        String unitSecond = context.getString(R.string.ipc_motion_time_unit);
        String unitMins = context.getString(R.string.ipc_motion_time_unit_mins);

        // Rows follow the order and contents of getMotionIntervalList(). An empty result leaves only the title row.
        for (Object detectTime : deviceManager.getMotionIntervalList()) {
            String time = String.valueOf(detectTime);
            // Only the value "1" gets the ipc_motion_time_unit text; every other value, such as
            // "5", gets ipc_motion_time_unit_mins.
            String unit = !"1".equals(time) ? unitMins : unitSecond;
            // A row is checked only if getMotionInterval() returns a String equal to this text.
            // String.equals is false for an Integer 5 even when the row text is "5".
            items.add(ItemFactory.createCheckItem(getKey() + time,
                    time + unit,
                    BaseItem.Position.MIDDLE,
                    time.equals(getStatusValue())));
        }
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // The key "FuncMotionMonitorSeparation5" yields "5", the same text the row was built from.
        String index = key.substring(getKey().length(), key.length());
        deviceManager.setMotionInterval(index);
    }
}
