package com.tuya.smart.homepage.model;

import com.tuya.smart.homepage.view.bean.Style;

public interface IHomepageModel {

    void d();

    void f();

    void b(long arg0);

    void k();

    void j();

    void n();

    void l();

    Style p();

    void m();

    void a(long arg0);

    void g();

    void r();

    void h();

    void i();

    void q();

    int e();

    void b();

    void a();
}
