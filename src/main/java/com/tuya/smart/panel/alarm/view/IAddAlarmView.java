/*
 * Callbacks and getters the timer editor's logic uses to show the timer's dps, repeat days and
 * clock, and to read back the picked time.
 */
package com.tuya.smart.panel.alarm.view;

import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.List;

/**
 * The timer editor screen.
 */
public interface IAddAlarmView {

    /** Clock shown in the time picker. */
    enum ClockMode {
        MODE_12,
        MODE_24
    }

    /** Shows the dps the timer sets. */
    void showDps(List<AlarmDpBean> dps);

    /** Result of checking the timer's alias. */
    void onAliasChecked(Boolean valid);

    /**
     * Switches the time picker between the two ClockMode clocks.
     */
    void setClockMode(ClockMode mode);

    /** Shows the repeat days ('0'/'1' mask, Sunday first). */
    void showRepeatDays(String days);

    /** Picked hour. */
    int getHour();

    /** Picked minute. */
    int getMinute();

    /** Title bar background colour. */
    int getTitleBackgroundColor();
}
