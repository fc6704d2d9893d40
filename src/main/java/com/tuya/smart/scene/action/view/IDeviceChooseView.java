/*
 * A callback that hands the device list, with a raw room list, to the device choice page.
 */
package com.tuya.smart.scene.action.view;

public interface IDeviceChooseView {
    void showDevices(java.util.List rooms, java.util.List<com.tuya.smart.scene.base.bean.SceneDeviceBean> devices);
}
