package com.tuya.smart.panel.base.activity;

import android.app.Activity;

/**
 * Base information page of a device or group (extras: intent_devid, extra_group_id,
 * extra_is_group, extra_panel_name).
 */
public class DevBaseInfoActivity extends Activity {
}
