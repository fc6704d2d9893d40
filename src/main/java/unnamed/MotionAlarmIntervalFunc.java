/*
 * Lists the motion alarm intervals the device offers as check rows and writes the chosen interval
 * back. A space item leads the list, followed by one row per interval with a singular or plural
 * unit, checked when it matches the current interval. Row ids are "FuncChangeMotionAlarmInterval"
 * plus the interval text, and a click strips that prefix and sends the rest to setMotionInterval.
 * The rows are shown only when the manager reports interval support.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动侦测警报间隔
 */
public class MotionAlarmIntervalFunc extends AbstractCameraFunc2 {

    public MotionAlarmIntervalFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public boolean b() {
        return manager.isMotionIntervalSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(new SpaceItem());

        String mins = context.getString(R.string.ipc_motion_time_unit_mins);
        String min = context.getString(R.string.ipc_motion_time_unit);
        for (Object obj : manager.getMotionIntervalList()) {
            String value = String.valueOf(obj);
            String unit;
            // Only the exact text "1" takes the singular unit. For example, "1" reads as 1 plus
            // the min string, and "5" reads as 5 plus the mins string.
            if (!"1".equals(value))
                unit = mins;
            else
                unit = min;
            // The check compares the interval text with getValue() through String.equals, so the
            // current interval must be a String with the same text.
            itemList.add(ItemFactory.createCheckItem(a() + value, value + unit, NormaItem.LOCATE.MIDDLE, value.equals(getValue())));
        }
        return itemList;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // For example, "FuncChangeMotionAlarmInterval5" leaves "5", which is passed on as a
        // string.
        String interval = methodName.substring(a().length(), methodName.length());
        // Without a manager, the click is dropped.
        if (manager != null) {
            manager.setMotionInterval(interval);
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.ipc_motion_sensitivity_settings_tips);
    }


    @Override
    Object getValue() {
        return manager.getMotionInterval();
    }

    @Override
    public String a() {
        return "FuncChangeMotionAlarmInterval";
    }
}
