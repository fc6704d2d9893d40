/*
 * Callbacks through which NoDisturbPresenter reports the switch state and the period list.
 */
package com.tuya.smart.message.base.view;

import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;

import java.util.ArrayList;

public interface INoDisturbView {
    /** Do-not-disturb is on or off. */
    void showDndSetting(boolean open);

    /** The periods. */
    void showDndList(ArrayList<DeviceAlarmNotDisturbVO> list);
}
