/*
 * Asks for the timers of one device type and answers with a TimerTask through ITuyaDataCallback.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ITuyaCommonTimer {

    void getTimerList(String arg0, String arg1, TimerDeviceTypeEnum arg2, ITuyaDataCallback<TimerTask> arg3);
}
