package com.tuya.smart.camera.base.func;

import android.os.Handler;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

/**
 * A button of the camera preview panel's control board.
 */
public interface IPanelFunc {

    /** The button's bean (id, name, icon, status). */
    ControlFuncBean getFuncBean();

    /** The button's id. */
    String getFuncId();

    /** The button was pressed. */
    void onClick(String id, Handler handler);

    /** The button's status changed. */
    void setStatus(ControlFuncBean.STATUS status);
}
