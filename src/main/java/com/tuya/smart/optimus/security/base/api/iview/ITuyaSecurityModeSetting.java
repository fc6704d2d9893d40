/*
 * An asynchronous API for one home's arm-mode settings. Each call that works on a single mode
 * names that mode as a string, and answers arrive through ITuyaResultCallback. Lists come back as
 * an ArrayList of the mode beans.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean;

import java.util.ArrayList;

/**
 * Arm-mode settings of one home: the delay choices, a mode's delay,
 * save a mode's delay, save a mode's device settings,
 * and a mode's devices.
 */
public interface ITuyaSecurityModeSetting {
    void getDelayDates(ITuyaResultCallback<ArrayList<DelayDateBean>> callback);

    void getDelayTime(String mode, ITuyaResultCallback<DelayTimeBean> callback);

    /**
     * The delay is written as two plain ints, not as a DelayTimeBean, and nothing checks their
     * range at this layer.
     */
    void saveDelayTime(String mode, int number, int type, ITuyaResultCallback<Boolean> callback);

    /**
     * Saves SaveModeSettingBean rows, which are the id-and-flag subset of what
     * getModeSettingDevices returns.
     */
    void saveModeSettings(String mode, ArrayList<SaveModeSettingBean> bean, ITuyaResultCallback<Boolean> callback);

    void getModeSettingDevices(String mode, ITuyaResultCallback<ArrayList<ModeSettingDeviceBean>> callback);
}
