package com.tuya.smart.scene.action.model;

public interface IDeviceChooseModel {
    void switchDeviceType(int p0);

    String getSceneDevUiid(String p0);

    void searchDevices(String p0);
}
