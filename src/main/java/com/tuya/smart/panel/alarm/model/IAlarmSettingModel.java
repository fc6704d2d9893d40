package com.tuya.smart.panel.alarm.model;

import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

/**
 * Saves a timer from its editor.
 */
public interface IAlarmSettingModel {
    /** Adds the timer. */
    void addTimer(AlarmTimerWrapperBean wrapper);

    /** Updates the timer. */
    void updateTimer(AlarmTimerWrapperBean wrapper);
}
