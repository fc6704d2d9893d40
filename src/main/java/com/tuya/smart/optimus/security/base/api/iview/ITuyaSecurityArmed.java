package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.SosAlarmType;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean;

import java.util.ArrayList;

/**
 * Armed-state calls of one home: a(name, callback) switch the home mode, a(callback) the home
 * mode, b bypass details, a(type, callback) start an SOS alarm task, c abnormal data points,
 * d the home info.
 */
public interface ITuyaSecurityArmed {
    void a(String name, ITuyaResultCallback<String> callback);

    void a(ITuyaResultCallback<HomeModeGetBean> callback);

    void b(ITuyaResultCallback<ArrayList<BypassDetailBean>> callback);

    void a(SosAlarmType sosAlarmType, ITuyaResultCallback<Boolean> callback);

    void c(ITuyaResultCallback<ArrayList<DpAbnormalBean>> callback);

    void d(ITuyaResultCallback<HomeInfoBean> callback);
}
