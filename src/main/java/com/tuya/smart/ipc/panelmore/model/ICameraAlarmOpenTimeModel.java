package com.tuya.smart.ipc.panelmore.model;

public interface ICameraAlarmOpenTimeModel {

    String e();

    boolean c();

    boolean d();

    Object b();

    void b(boolean p0);

    void a(String p0);
}
