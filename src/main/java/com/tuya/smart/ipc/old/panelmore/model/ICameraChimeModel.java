package com.tuya.smart.ipc.old.panelmore.model;

import unnamed.Stabilization;

public interface ICameraChimeModel {

    void b();

    Object g();

    boolean f();

    int h();

    boolean e();

    boolean d();

    void a(int p0);

    void c();

    void a(Stabilization p0);
}
