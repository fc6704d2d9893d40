/*
 * A timer-condition page: it is told the 12- or 24-hour mode and the repeat days, then answers the
 * picked hour and minute as strings.
 */
package com.tuya.smart.scene.condition.view;

public interface IConditionTimerView {
    enum TimeMode {
        MODE_12, MODE_24
    }

    /** Shows the time picker in the mode, for a new or an edited condition, at the time "HH:mm". */
    void showTimePicker(TimeMode mode, boolean isNewCondition, String time);

    /** Shows the repeat days ("1111111", Sunday first). */
    void showRepeatDays(String days);

    /** The picked hour. */
    String getHour();

    /** The picked minute. */
    String getMinute();
}
