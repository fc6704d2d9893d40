package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean;

import java.util.ArrayList;

/**
 * Arm-mode settings of one home: a(callback) the delay choices, a(mode, callback) a mode's delay,
 * a(mode, number, type, callback) save a mode's delay, a(mode, list, callback) save a mode's
 * device settings, b(mode, callback) a mode's devices.
 */
public interface ITuyaSecurityModeSetting {
    void a(ITuyaResultCallback<ArrayList<DelayDateBean>> callback);

    void a(String mode, ITuyaResultCallback<DelayTimeBean> callback);

    void a(String mode, int number, int type, ITuyaResultCallback<Boolean> callback);

    void a(String mode, ArrayList<SaveModeSettingBean> bean, ITuyaResultCallback<Boolean> callback);

    void b(String mode, ITuyaResultCallback<ArrayList<ModeSettingDeviceBean>> callback);
}
