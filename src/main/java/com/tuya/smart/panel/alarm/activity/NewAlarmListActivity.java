/*
 * Reuses the whole AlarmListActivity screen but always builds an AlarmListPresenter2, skipping the
 * parent's choice between a group presenter and a device presenter.
 */
package com.tuya.smart.panel.alarm.activity;

import unnamed.AlarmListPresenter;
import unnamed.AlarmListPresenter2;

/**
 * Timer list of one dp task (route "newAlarm"): the device id also names the schema.
 */
public class NewAlarmListActivity extends AlarmListActivity {
    @Override
    protected AlarmListPresenter createPresenter() {
        String taskName = getIntent().getStringExtra("extra_task_name");
        // Unlike the parent, no gateway id is passed, and the group id comes only from
        // getLongExtra with a default of 0, so a group id given as text is not parsed.
        return new AlarmListPresenter2(this, this, getIntent().getStringExtra("extra_devid"),
                taskName == null ? "" : taskName, getIntent().getLongExtra("extra_group_id", 0L), dpBeans());
    }
}
