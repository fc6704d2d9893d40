package com.tuya.smart.ipc.panelmore.model;

public interface ICameraIPCGateWayModel {

    void b();

    void a(String devId);
}
