package com.tuya.smart.ipc.old.panelmore.model;

public interface ITalkModeModel {

    Object a();

    void a(Integer p0);
}
