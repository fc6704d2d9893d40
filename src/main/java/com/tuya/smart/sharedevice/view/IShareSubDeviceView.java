/*
 * A callback that hands ShareSubDeviceActivity the sub-devices to show as checkable rows.
 */
package com.tuya.smart.sharedevice.view;

import com.tuya.smart.sharedevice.bean.ShareSubDeviceBean;
import java.util.List;

public interface IShareSubDeviceView {

    void showSubDevices(List<ShareSubDeviceBean> subDevices);
}
