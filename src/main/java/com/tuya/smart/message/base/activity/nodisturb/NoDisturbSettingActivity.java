package com.tuya.smart.message.base.activity.nodisturb;

import android.app.Activity;

/**
 * Editing one do-not-disturb period (extras "extra_device_alarm_nodisturb", "extra_device_alarm_nodisturb_edit").
 */
public class NoDisturbSettingActivity extends Activity {
}
