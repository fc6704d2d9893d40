package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.optimus.security.base.api.bean.armed.AlarmResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.CountDownResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeOnlineResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.NormalResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.PreModeResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.RealModeResult;

/**
 * Security messages of the home: a(AlarmResult) new alarm, a() alarms updated, c(AlarmResult)
 * alarm state, b(AlarmResult) alarm voice, a(CountDownResult) countdown, a(HomeOnlineResult) home
 * online, c() gateway device added, a(NormalResult) bypass, b() tamper alarm,
 * a(PreModeResult) mode about to switch, a(RealModeResult) mode switched.
 */
public interface ITuyaProtocolListener {
    void a(AlarmResult alarmResult);

    void a();

    void c(AlarmResult alarmResult);

    void b(AlarmResult alarmResult);

    void a(CountDownResult countDownResult);

    void a(HomeOnlineResult homeOnlineResult);

    void c();

    void a(NormalResult normalResult);

    void b();

    void a(PreModeResult preModeResult);

    void a(RealModeResult realModeResult);
}
