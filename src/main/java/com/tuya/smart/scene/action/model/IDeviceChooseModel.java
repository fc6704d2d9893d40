package com.tuya.smart.scene.action.model;

public interface IDeviceChooseModel {
    void a(int p0);

    String a(String p0);

    void b(String p0);
}
