package com.tuya.smart.ipc.panelmore.model;

public interface ICameraAlarmOpenTimeModel {

    boolean b();

    boolean c();

    boolean d();

    String e();

    void b(boolean status);

    void a(String value);
}
