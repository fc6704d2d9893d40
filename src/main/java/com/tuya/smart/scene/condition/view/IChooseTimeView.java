package com.tuya.smart.scene.condition.view;

public interface IChooseTimeView {
    void a(String p0);

    void a(long p0, long p1);

    void a(String p0, java.util.List<String> p1);

    void c(long p0, long p1);

    void b(long p0, long p1);

    int a();
}
