/*
 * The same editor screen as AlarmSettingActivity, except that createPresenter returns a
 * GroupAlarmAddPresenter. As in the parent, a null task name is turned into an empty string.
 */
package com.tuya.smart.panel.alarm.activity;

import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import unnamed.AlarmAddPresenter;
import unnamed.GroupAlarmAddPresenter;

/**
 * Timer editor of a group's timer list.
 */
public class GroupAddAlarmActivity extends AlarmSettingActivity {
    @Override
    protected AlarmAddPresenter createPresenter(AlarmTimerWrapperBean wrapper, String taskName) {
        return new GroupAlarmAddPresenter(this, this, wrapper, taskName == null ? "" : taskName);
    }
}
