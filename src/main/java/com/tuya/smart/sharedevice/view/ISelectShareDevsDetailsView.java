/*
 * Callbacks that hand UserShareDetailActivity the shared devices and the person's nickname and
 * alias.
 */
package com.tuya.smart.sharedevice.view;

import com.tuya.smart.sharedevice.bean.SharedDevicesInfoBean;
import java.util.List;

public interface ISelectShareDevsDetailsView {

    void showDevices(List<SharedDevicesInfoBean> devices);

    void showName(String nickname, String remarkName);
}
