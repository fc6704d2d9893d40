package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import java.util.List;

public interface ITYControlBoardModel {

    Object e();

    boolean c();

    void a(String p0);

    boolean f();

    boolean d();

    int g();

    List<ControlFuncBean> a();

    List<ControlFuncBean> b();
}
