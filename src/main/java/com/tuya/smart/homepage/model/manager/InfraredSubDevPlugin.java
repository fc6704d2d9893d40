/*
 * A single filter: given a home id and that home's devices, it returns the devices the home list
 * keeps.
 */
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** Decides which of a home's devices the home list shows (infrared sub-devices may be hidden). */
public interface InfraredSubDevPlugin {

    List<DeviceBean> filterVisibleDevices(Long homeId, List<DeviceBean> deviceBeans);
}
