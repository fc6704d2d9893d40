/*
 * Callback for a group timer query: success hands over an ArrayList of AlarmTimerBean, and failure
 * gives a code and a message.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;

/**
 * Answer to listing a group's timers.
 */
public interface IGetGroupAlarmCallback {
    void onSuccess(ArrayList<AlarmTimerBean> alarms);

    void onError(String errorCode, String errorMsg);
}
