/*
 * Model behind the control board: it keeps the device id and play mode, reports talk, record and
 * SD-card state, and supplies one button list per mode, with clickFunc as the single entry for
 * presses.
 */
package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import java.util.List;

public interface ITYControlBoardModel {

    /** The device's id. */
    String getDevId();

    /** The panel's play mode (live or playback). */
    ICameraP2P.PLAYMODE getPlayMode();

    /**
     * Sets the mode that getPlayMode reports.
     */
    void setPlayMode(ICameraP2P.PLAYMODE p0);

    /** Another device is shown. */
    void updateDevId(String devId);

    /** The camera is talking. */
    boolean isTalking();

    /** The camera is recording to the phone. */
    boolean isRecording();

    /** The SD card's status (sd_status). */
    int getSdStatus();

    /** The buttons in live mode. */
    List<ControlFuncBean> getLiveFuncList();

    /** The buttons in playback mode. */
    List<ControlFuncBean> getPlaybackFuncList();

    /** The button of this id was pressed: it posts its message to the presenter. */
    void clickFunc(String funcId);
}
