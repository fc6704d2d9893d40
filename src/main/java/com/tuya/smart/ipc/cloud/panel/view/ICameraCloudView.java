package com.tuya.smart.ipc.cloud.panel.view;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ICameraCloudView {

    void a(int p0);

    void a();

    void b(int p0);

    void a(int p0, int p1);

    void e(boolean p0);

    void c();

    void g();

    void a(boolean p0, boolean p1);

    void i();

    void m();

    void a(CloudDayBean p0);

    void b();

    void k();

    void l();

    void a(long p0);

    void d(int p0);

    void n();

    void d(boolean p0);

    void o();

    void b(int p0, int p1);

    void h();

    void e(int p0);

    void b(CloudDayBean p0);

    void a(boolean p0);

    boolean e();

    void f();

    void c(boolean p0);

    void c(int p0);

    void j();

    void a(List<TimeRangeBean> p0, String p1);

    void a(Object p0, int p1);

    void a(Object p0, Object p1);

    void a(String p0, String p1);

    void b(boolean p0);

    void a(String p0);
}
