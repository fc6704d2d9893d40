package com.tuya.smart.camera.whitepanel.view;

import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ITYControlBoardView {

    void a(boolean p0);

    void c();

    void d();

    void a();

    void b();

    void b(List<TimeRangeBean> p0);

    /** Opens the device's motion alarm page. */
    void a(String devId);

    /** Opens the device's album. */
    void b(String devId);
}
