package com.tuya.smart.bluemesh.activity;

import com.tuya.smart.panel.alarm.activity.AlarmListActivity;

/**
 * Timer list of a mesh device or group, opened from its panel. The timers are the device's (or
 * group's) cloud timers, as on other panels; the extras are AlarmListActivity's plus extra_mesh_id.
 */
public class MeshAlarmActivity extends AlarmListActivity {
}
