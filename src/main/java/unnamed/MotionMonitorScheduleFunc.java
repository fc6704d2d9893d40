/*
 * Offers an all-time mode and a scheduled time range as two opposed check rows under a header.
 * Building the list caches allDay and scheduleText from the device manager, and the check and
 * click handlers read those caches, so a(Context) should run before actions arrive. Changes go
 * back through deviceManager.l, or go to the handler as messageWhat when a schedule must be
 * supplied.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class MotionMonitorScheduleFunc extends CameraDeviceFunc {

    /**
     * Cached from deviceManager.z() during the last list build, as is allDay from x(); both keep
     * their initial values until then.
     */
    private String scheduleText = "";

    private boolean allDay = false;

    private int messageWhat;

    public MotionMonitorScheduleFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(deviceManager);
        this.messageWhat = messageWhat;
    }

    @Override
    public int A_() {
        return 0;
    }

    @Override
    public String a() {
        return "FuncMotionMonitorOpenTime";
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(AppStrings.ipc_motion_mode_select);
    }

    @Override
    Object getStatusValue() {
        return "";
    }

    @Override
    public boolean b() {
        return deviceManager.ac();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        if (deviceManager.ac()) {
            allDay = deviceManager.x();
            // The all-time row is checked when allDay is false and the schedule row when it is
            // true, so exactly one of the two shows as checked.
            SwitchItem item = ItemFactory.createListItemWithFlags(
                    a() + CameraEvent.DpAction.ALL_TIME.name(),
                    context.getString(AppStrings.ipc_motion_mode_allday),
                    "", BaseItem.Position.START,
                    !allDay ? NamedRowItem.CheckState.ON : NamedRowItem.CheckState.OFF, true, false);
            list.add(item);
        }
        if (deviceManager.ad()) {
            scheduleText = deviceManager.z();
            NamedRowItem working = ItemFactory.createFullItem(
                    a() + CameraEvent.DpAction.TIME_PIECE.name(),
                    context.getString(AppStrings.ipc_motion_mode_schedule),
                    formatRange(scheduleText, context), BaseItem.Position.MIDDLE,
                    !allDay ? NamedRowItem.CheckState.OFF : NamedRowItem.CheckState.ON, true);
            list.add(working);
        }
        if (list.size() != 0) {
            NamedRowItem namedRowItem = ItemFactory.createNamedRow("", getSummary(context));
            // Index 1 puts the header between the rows when both exist, giving all-time, header,
            // schedule; with only the schedule row, the header goes after it.
            list.add(1, namedRowItem);
        }
        return list;
    }

    private String formatRange(String scheduleRange, Context context) {
        // The range must split into exactly two parts on a literal pipe. "08:00|20:00" formats
        // each half and joins them with "-", while "08:00|" or "08:00" yields one part and returns
        // an empty string.
        String[] parts = scheduleRange.split("\\|");
        if (parts == null || parts.length != 2) {
            return "";
        }
        return DateUtils.formatTime(parts[0], context) + "-" + DateUtils.formatTime(parts[1], context);
    }

    private void handleCheck(String action, boolean isOn, Handler handler) {
        if (action.contains(CameraEvent.DpAction.ALL_TIME.name())) {
            deviceManager.l(!isOn);
        } else if (TextUtils.isEmpty(scheduleText) && isOn) {
            // Turning on the schedule row before any range is cached sends messageWhat to the
            // handler instead of writing to the device.
            handler.sendEmptyMessage(messageWhat);
        } else {
            deviceManager.l(isOn);
        }
    }


    private void handleClick(String action, Handler handler) {
        if (action.contains(CameraEvent.DpAction.ALL_TIME.name())) {
            // Toggles from the cached allDay value, not from a fresh device read.
            deviceManager.l(!allDay);
        } else {
            handler.sendMessage(CameraBase.createMessageWithObj(messageWhat, scheduleText));
        }
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        switch (type) {
            case CHECK:
                handleCheck(action, isOn, handler);
                break;
            case CLICK:
                handleClick(action, handler);
                break;
            default:
                break;
        }
    }
}
