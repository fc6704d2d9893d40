/*
 * Given the home's items, returns the ones a room shows, in that room's order.
 */
package com.tuya.smart.homepage.device.management.presenter;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

/** Picks and orders the home list's items a room shows. */
public interface IRoomDeviceFilter {

    List<HomeItemUIBean> filterDevices(List<HomeItemUIBean> homeItemList);
}
