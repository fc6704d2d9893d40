/*
 * Receives the home alarm check's answer; onSuccess takes a boxed Boolean, which can be null.
 */
package com.tuya.smart.homearmed.protection.api.listener;

/**
 * Answer of the home alarm check: true while the home is alarming.
 */
public interface OnAlarmStatusListener {
    void onError(String errorCode, String errorMsg);

    void onSuccess(Boolean alarmStatus);
}
