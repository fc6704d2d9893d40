/*
 * An asynchronous armed-state API bound to one home. Each method returns nothing, and its answer
 * arrives through the given ITuyaResultCallback. Single values come back as beans or strings, and
 * lists come back as an ArrayList of beans.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.SosAlarmType;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean;

import java.util.ArrayList;

/**
 * Armed-state calls of one home: switch the home mode, the home mode, the bypass details,
 * start an SOS alarm task, the abnormal data points,
 * and the home info.
 */
public interface ITuyaSecurityArmed {
    /**
     * The mode is a free string with no enum check at this layer, and the answer is a String. This
     * differs from ITuyaSecurityGateway.setArmMode, which takes an ArmModeStatus.
     */
    void switchHomeMode(String name, ITuyaResultCallback<String> callback);

    void getHomeMode(ITuyaResultCallback<HomeModeGetBean> callback);

    void getBypassDetails(ITuyaResultCallback<ArrayList<BypassDetailBean>> callback);

    /**
     * Takes a SosAlarmType constant, and its getType number identifies the kind: FIRE is 1,
     * MEDICAL is 2 and POLICE is 3.
     */
    void setSosAlarmType(SosAlarmType sosAlarmType, ITuyaResultCallback<Boolean> callback);

    void getDpAbnormalList(ITuyaResultCallback<ArrayList<DpAbnormalBean>> callback);

    void getHomeInfo(ITuyaResultCallback<HomeInfoBean> callback);
}
