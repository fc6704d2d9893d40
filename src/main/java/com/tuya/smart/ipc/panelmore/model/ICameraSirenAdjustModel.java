package com.tuya.smart.ipc.panelmore.model;

public interface ICameraSirenAdjustModel {

    void a(int position);

    int b();

    int c();

    String d();

    void b(int position);

    int e();

    boolean f();

    String g();

    int[] h();

    int[] i();

    int j();

    boolean k();

    boolean l();

    String m();
}
