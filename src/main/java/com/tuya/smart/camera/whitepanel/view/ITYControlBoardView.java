package com.tuya.smart.camera.whitepanel.view;

public interface ITYControlBoardView {

    void a(boolean p0);

    void c();

    void d();

    void a();

    void b();
}
