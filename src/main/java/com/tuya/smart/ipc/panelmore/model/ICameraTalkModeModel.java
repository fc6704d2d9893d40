package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;

public interface ICameraTalkModeModel {

    void a(int state);

    int a();

    void a(String id, ICameraFunc.a eventType, boolean check);
}
