package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import java.util.List;

public interface ITYControlBoardModel {

    boolean e();

    boolean c();

    void a(ICameraP2P.PLAYMODE p0);

    boolean f();

    boolean d();

    int g();

    List<ControlFuncBean> a();

    List<ControlFuncBean> b();
}
