package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import java.util.List;

public interface ITYControlBoardModel {

    /** The device's id. */
    String e();

    /** The panel's play mode (live or playback). */
    ICameraP2P.PLAYMODE c();

    void a(ICameraP2P.PLAYMODE p0);

    /** Another device is shown. */
    void a(String devId);

    /** The camera is talking. */
    boolean f();

    /** The camera is recording to the phone. */
    boolean d();

    /** The SD card's status (sd_status). */
    int g();

    /** The buttons in live mode. */
    List<ControlFuncBean> a();

    /** The buttons in playback mode. */
    List<ControlFuncBean> b();

    /** The button of this id was pressed: it posts its message to the presenter. */
    void clickFunc(String funcId);
}
