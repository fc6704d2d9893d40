package com.tuya.smart.ipc.recognition.view;

public interface IFaceAddView {

    void a(int p0, int p1);

    void a();

    void c();

    void d();

    void b();
}
