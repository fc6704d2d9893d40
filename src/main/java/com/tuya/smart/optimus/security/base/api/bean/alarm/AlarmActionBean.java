package com.tuya.smart.optimus.security.base.api.bean.alarm;

/**
 * An action the home takes on an alarm, as the cloud lists it (the app passes them on whole).
 */
public class AlarmActionBean {
}
