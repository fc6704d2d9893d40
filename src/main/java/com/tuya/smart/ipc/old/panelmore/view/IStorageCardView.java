package com.tuya.smart.ipc.old.panelmore.view;

public interface IStorageCardView {

    void showLoading();

    void hideLoading();

    void c();

    void g();

    void j();

    void d();

    void e();

    void f();

    void h();

    void i();

    void a(Object p0);
}
