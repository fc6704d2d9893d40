package com.tuya.smart.panel.alarm.model;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

/**
 * Timer list of a device: load, delete, switch on/off.
 */
public interface IAlarmModel {
    /** Loads the timers of the device or gateway. */
    void getAlarmList(String devId);

    /** Deletes the timer. */
    void removeTimer(AlarmTimerBean bean);

    /** Switches the timer on (1) or off (0). */
    void updateTimerStatus(AlarmTimerBean bean, int status);
}
