/*
 * An asynchronous alarm API bound to one home. Every method returns nothing and delivers its
 * answer through an ITuyaResultCallback, with lists arriving as an ArrayList of the alarm beans.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;

import java.util.ArrayList;

/**
 * Alarm calls of one home: the open alarm messages, enable the alarm actions, the alarm actions,
 * the alarm contacts, and the device alert switch.
 */
public interface ITuyaSecurityAlarm {
    void getAlarmMessages(ITuyaResultCallback<ArrayList<AlarmMessageBean>> callback);

    /**
     * The status goes in as a string, not a boolean, and the callback's Boolean reports the
     * outcome.
     */
    void setAlarmEnabled(String status, ITuyaResultCallback<Boolean> callback);

    void getAlarmActions(ITuyaResultCallback<ArrayList<AlarmActionBean>> callback);

    void getAlarmContacts(ITuyaResultCallback<ArrayList<AlarmContactBean>> callback);

    /**
     * Takes a boxed Integer status, unlike setAlarmEnabled, which takes a string.
     */
    void setAlarmMode(Integer status, ITuyaResultCallback<Boolean> callback);
}
