/*
 * Declares what the doorbell's control board reads and sends: the device id, the ControlFuncBean
 * entries to show, whether recording or talking is on, and commands given as strings.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import java.util.List;

public interface IControlBoardModel {

    void sendCommand(String p0);

    boolean isRecording();

    String getDevId();

    boolean isTalking();

    List<ControlFuncBean> getControlFuncs();
}
