package com.tuya.smart.ipc.old.panelmore.model;

import unnamed.PirParam;

public interface ICameraSettingModel {

    Object c();

    void b();

    Object getDevId();

    void f();

    void i();

    int d();

    void a(PirParam p0);

    void e();

    void b(boolean p0);

    void a(String p0);

    Object getDeviceName();

    void b(String p0);

    String getUUID();

    void g();

    void onPause();

    void onResume();

    void h();
}
