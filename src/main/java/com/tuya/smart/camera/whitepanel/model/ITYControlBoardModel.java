package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ITYControlBoardModel {

    List<TimeRangeBean> e();

    boolean c();

    void a(String p0);

    boolean f();

    boolean d();

    int g();

    List<ControlFuncBean> a();

    List<ControlFuncBean> b();
}
