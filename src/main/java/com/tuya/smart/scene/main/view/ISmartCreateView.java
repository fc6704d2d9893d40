package com.tuya.smart.scene.main.view;

public interface ISmartCreateView {
    void b();

    void a();

    void c();

    void a(boolean p0, boolean p1);
}
