package com.tuya.smart.message.base.activity.nodisturb;

import com.tuya.smart.panel.alarm.activity.AlarmOptionActivity;

/**
 * Choosing the days a do-not-disturb period repeats on (answers "extra_choose_day"): the alarm
 * editor's day list, which takes "extra_choose_day_mode" and answers the same mask.
 */
public class NoDisturbTimerOptionActivity extends AlarmOptionActivity {
}
