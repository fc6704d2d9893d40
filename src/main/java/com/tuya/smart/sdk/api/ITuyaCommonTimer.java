package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

public interface ITuyaCommonTimer {

    void getTimerList(String arg0, String arg1, TimerDeviceTypeEnum arg2, ITuyaDataCallback arg3);
}
