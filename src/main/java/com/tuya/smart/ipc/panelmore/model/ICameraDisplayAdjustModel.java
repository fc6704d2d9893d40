package com.tuya.smart.ipc.panelmore.model;

public interface ICameraDisplayAdjustModel {

    void a(int value);

    int b();

    int[] c();

    int d();

    String e();

    void b(int value);

    int f();

    int g();

    String h();

    int[] i();

    void c(int value);

    int j();

    int[] k();

    int l();

    String m();

    boolean n();

    boolean o();

    boolean p();
}
