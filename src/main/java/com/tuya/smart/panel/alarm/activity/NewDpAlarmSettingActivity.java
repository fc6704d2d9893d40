package com.tuya.smart.panel.alarm.activity;

/**
 * Timer editor of a dp task's timer list.
 */
public class NewDpAlarmSettingActivity extends AlarmSettingActivity {
}
