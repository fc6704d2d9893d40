package com.tuya.smart.message.base.view;

import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;

import java.util.ArrayList;

public interface INoDisturbView {
    /** Do-not-disturb is on or off. */
    void a(boolean open);

    /** The periods. */
    void a(ArrayList<DeviceAlarmNotDisturbVO> list);
}
