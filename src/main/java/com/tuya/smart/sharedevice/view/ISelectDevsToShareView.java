/*
 * A callback that hands AddShareDevicesActivity the home whose unshared devices it lists.
 */
package com.tuya.smart.sharedevice.view;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ISelectDevsToShareView {

    void showHome(HomeBean home);
}
