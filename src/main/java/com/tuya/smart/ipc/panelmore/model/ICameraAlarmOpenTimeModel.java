/*
 * Contract for an alarm time setting: three boolean flags and a string value, of which only
 * enabled and value can be set.
 */
package com.tuya.smart.ipc.panelmore.model;

public interface ICameraAlarmOpenTimeModel {

    boolean isAlarmTimeEnabled();

    boolean isAlarmTimeReady();

    boolean isAlarmTimeAvailable();

    String getAlarmTimeValue();

    void setAlarmTimeEnabled(boolean status);

    void setAlarmTimeValue(String value);
}
