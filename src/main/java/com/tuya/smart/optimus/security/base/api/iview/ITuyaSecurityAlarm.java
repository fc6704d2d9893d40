package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;

import java.util.ArrayList;

/**
 * Alarm calls of one home: a(callback) open alarm messages, a(status, callback) enable the alarm
 * actions, b alarm actions, c alarm contacts, a(flag, callback) the device alert switch.
 */
public interface ITuyaSecurityAlarm {
    void a(ITuyaResultCallback<ArrayList<AlarmMessageBean>> callback);

    void a(String status, ITuyaResultCallback<Boolean> callback);

    void b(ITuyaResultCallback<ArrayList<AlarmActionBean>> callback);

    void c(ITuyaResultCallback<ArrayList<AlarmContactBean>> callback);

    void a(Integer status, ITuyaResultCallback<Boolean> callback);
}
