package com.tuya.smart.panel.alarm.view;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.List;

/**
 * Timer list screen.
 */
public interface IAlarmListView {
    /** Shows the loaded timers. */
    void updateAlarmList(List<AlarmTimerBean> timers);

    /** A timer was added or changed. */
    void updateAlarm(AlarmTimerBean timer);

    /** A timer was deleted. */
    void removeAlarm(AlarmTimerBean timer);

    /** Title bar background colour handed on to the timer editor. */
    int getTitleBackgroundColor();
}
