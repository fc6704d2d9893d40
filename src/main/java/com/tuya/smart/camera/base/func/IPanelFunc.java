package com.tuya.smart.camera.base.func;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

public interface IPanelFunc {

    ControlFuncBean c();

    String d();
}
