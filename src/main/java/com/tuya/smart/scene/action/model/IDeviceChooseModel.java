/*
 * Switches the device type listed, searches devices by keyword and looks up a device's scene uiid.
 */
package com.tuya.smart.scene.action.model;

public interface IDeviceChooseModel {
    void switchDeviceType(int type);

    String getSceneDevUiid(String devId);

    void searchDevices(String keyword);
}
