package com.tuya.smart.camera.base.func;

import android.os.Handler;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

/**
 * A button of the camera preview panel's control board.
 */
public interface IPanelFunc {

    /** The button's bean (id, name, icon, status). */
    ControlFuncBean c();

    /** The button's id. */
    String d();

    /** The button was pressed. */
    void a(String id, Handler handler);

    /** The button's status changed. */
    void a(ControlFuncBean.STATUS status);
}
