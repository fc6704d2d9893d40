/*
 * Receives the emergency contact the user chose; it has a single method, so a lambda can implement
 * it.
 */
package com.tuya.smart.homearmed.protection.listener;

import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;

/**
 * Told which emergency contact the user chose to call.
 */
public interface ITuyaCallEmergencyListener {
    void onCall(AlarmContactBean contact);
}
