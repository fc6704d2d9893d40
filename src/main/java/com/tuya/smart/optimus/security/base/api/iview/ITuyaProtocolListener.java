/*
 * A callback interface with one method for each ProtocolType message kind other than UNKNOWN. Some
 * methods receive the parsed message bean. Others, for an alarm update, an added gateway device or
 * a tamper alarm, receive nothing, so the call itself is the whole signal and any details have to
 * be looked up elsewhere. An implementation must provide all eleven methods.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.optimus.security.base.api.bean.armed.AlarmResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.CountDownResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeOnlineResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.NormalResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.PreModeResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.RealModeResult;

/**
 * Security messages of the home: a new alarm, alarms updated, the alarm state, the alarm voice,
 * a countdown, the home online, a gateway device added, a bypass, a tamper alarm, the mode about
 * to switch, and the mode switched.
 */
public interface ITuyaProtocolListener {
    void onNewAlarm(AlarmResult alarmResult);

    void onAlarmUpdate();

    /**
     * Shares the AlarmResult type with onNewAlarm and onAlarmVoice, so the method that is called,
     * not the argument type, tells which message arrived.
     */
    void onAlarmState(AlarmResult alarmResult);

    void onAlarmVoice(AlarmResult alarmResult);

    void onCountDown(CountDownResult countDownResult);

    void onHomeOnline(HomeOnlineResult homeOnlineResult);

    void onAddGatewayDevice();

    void onBypass(NormalResult normalResult);

    void onTamperAlarm();

    void onPreModeSwitch(PreModeResult preModeResult);

    void onModeSwitch(RealModeResult realModeResult);
}
