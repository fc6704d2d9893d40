/*
 * Edits the motion detection time window as a start and an end time. Times arrive from device
 * strings through parseStartTime and parseEndTime, or from pickers through onTimeChanged.
 * getDisplayableItems shows four rows, and onOperate maps taps on the two time rows to separate
 * message codes. saveSchedule then checks the window and writes it back to the camera manager.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class MotionTimeScheduleFunc extends CameraDeviceFunc {

    /**
     * -1 marks an unset hour or minute; formatValue returns empty and saveSchedule refuses to save
     * while any is -1.
     */
    private int startHour = -1;
    private int startMinute = -1;
    private int endHour = -1;
    private int endMinute = -1;

    /**
     * Codes posted by onOperate for the start and end rows, each with the row id as the message
     * object.
     */
    private int startMessageCode = -1;
    private int endMessageCode = -1;

    public MotionTimeScheduleFunc(ITuyaMqttCameraDeviceManager deviceManager, int startMessageCode, int endMessageCode) {
        super(deviceManager);
        this.startMessageCode = startMessageCode;
        this.endMessageCode = endMessageCode;
    }

    @Override
    public int getNameResId() {
        // Returns 0, so getId is "0"; the time rows use their own fixed ids.
        return 0;
    }

    public void onTimeChanged(String itemId, int hour, int minute) {
        // The ids match those given to the time rows in getDisplayableItems; any other id is
        // ignored.
        if ("id_start_item".equals(itemId)) {
            setStartTime(hour, minute);
        } else if ("id_end_item".equals(itemId)) {
            setEndTime(hour, minute);
        }

    }

    public void parseStartTime(String time) {
        // Expects "HH:mm"; input without a colon leaves the minute unchanged, as parseEndTime does.
        String[] times = time.split(":");

        // If the hour parses but the minute fails, startHour is already overwritten while
        // startMinute keeps its previous value.
        try {
            startHour = Integer.parseInt(times[0]);
            startMinute = Integer.parseInt(times[1]);
        } catch (NumberFormatException numberFormatException) {
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
        }
    }

    public void setStartTime(int hour, int min) {
        this.startHour = hour;
        this.startMinute = min;
    }

    public void setEndTime(int hour, int min) {
        this.endHour = hour;
        this.endMinute = min;
    }

    public String getStartLabel() {
        return formatDisplay(startHour, startMinute);
    }

    public String getStartValue() {
        return formatValue(startHour, startMinute);
    }


    public String getEndValue() {
        return formatValue(endHour, endMinute);
    }

    public String getEndLabel() {
        return formatDisplay(endHour, endMinute);
    }

    /**
     * Formats through the app-wide context, not a caller's one.
     */
    private String formatDisplay(int hour, int min) {
        return DateUtils.formatTime(hour, min, AppInfoUtils.getAppContext());
    }

    /**
     * Builds zero-padded "HH:mm", e.g. 7 and 5 give "07:05"; if either part is -1 the result is
     * empty.
     */
    private String formatValue(int hour, int min) {
        if (hour != -1 && min != -1) {
            StringBuilder format = new StringBuilder();
            format.append(this.padTwoDigits(hour));
            format.append(":");
            format.append(this.padTwoDigits(min));
            return format.toString();
        } else {
            return "";
        }
    }

    public void parseEndTime(String time) {
        String[] times = time.split(":");

        try {
            endHour = Integer.parseInt(times[0]);
            // Only two characters after the colon count, so "22:45 PM" gives 22 and 45; a
            // one-digit minute such as "7:5" fails the substring, leaving endHour at 7 and
            // endMinute unchanged.
            endMinute = Integer.parseInt(times[1].substring(0, 2).trim());
        } catch (NumberFormatException numberFormatException) {
            // Parse failures are logged and swallowed, so the previous values stay in place.
            L.e("FuncBaseMotionMonitorTimePiece", "parseInt error: " + time);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            L.e("FuncBaseMotionMonitorTimePiece", "substring error: " + time);
        }
    }

    /**
     * Adds a leading zero below 10, e.g. 5 becomes "05"; 10 and above are unchanged.
     */
    private String padTwoDigits(int value) {
        StringBuilder stringBuilder = new StringBuilder();
        if (value < 10) {
            stringBuilder.append(0);
        }

        stringBuilder.append(value);
        return stringBuilder.toString();
    }

    @Override
    public String getId() {
        return String.valueOf(getNameResId());
    }

    @Override
    public boolean isSupported() {
        return deviceManager.isMotionTimePieceSupported();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context context) {
        // Each time row follows its own caption row; the time rows show the formatted current
        // times and carry the ids that onOperate and onTimeChanged match.
        List<IDisplayableItem> items = new ArrayList<>();
        // The caption rows get an empty id, so no tap handling here targets them.
        items.add(ItemFactory.createNamedRow("", context.getString(CameraResources.AppStrings.ipc_motion_mode_schedule_ontext)));
        items.add(ItemFactory.createFullItem("id_start_item", context.getString(CameraResources.AppStrings.ipc_motion_mode_schedule_on),
                getStartLabel(), BaseItem.Position.START, SwitchItem2.SwitchState.NONE, true));
        items.add(ItemFactory.createNamedRow("", context.getString(CameraResources.AppStrings.ipc_motion_mode_schedule_offtext)));
        items.add(ItemFactory.createFullItem("id_end_item", context.getString(CameraResources.AppStrings.ipc_motion_mode_schedule_off),
                getEndLabel(), BaseItem.Position.START, SwitchItem2.SwitchState.NONE, true));
        return items;
    }

    @Override
    public void onOperate(String itemId, ICameraFunc.ActionType action, boolean longClick, Handler handler) {
        // The row id travels as the message object so the receiver knows which time to edit; taps
        // on other rows send nothing.
        if ("id_end_item".equals(itemId)) {
            handler.sendMessage(MessageFactory.createMessageWithObj(endMessageCode, itemId));
        } else if ("id_start_item".equals(itemId)) {
            handler.sendMessage(MessageFactory.createMessageWithObj(startMessageCode, itemId));
        }
    }

    // Returns 0 when saved, -1 when a time is missing, -2 when the end is not after the start.
    public int saveSchedule() {
        if (startHour != -1 && startMinute != -1
                &&
                endHour != -1 && endMinute != -1) {
            // The end must fall later on the same day. For example, 08:00 to 08:30 is saved, while
            // 08:30 to 08:30 and 22:00 to 06:00 both return -2.
            if (endHour >= startHour && (endHour != startHour || endMinute > startMinute)) {
                // The schedule is enabled before the range is written as "start|end", e.g.
                // "08:00|08:30".
                deviceManager.setMotionTimePieceEnabled(true);
                deviceManager.setMotionTimePiece(getStartValue() + "|" + getEndValue());
                return 0;
            } else {
                return -2;
            }
        } else {
            return -1;
        }
    }

    @Override
    Object getStatusValue() {
        return deviceManager.getMotionTimePiece();
    }

    @Override
    public String getSummary(Context context) {
        // Overriding ends the getSummary and b delegation in CameraDeviceFunc, so b also returns
        // the empty text.
        return "";
    }
}
