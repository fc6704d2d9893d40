package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;
import unnamed.NightVisionMode;

public interface ICameraFuncModel {

    ICameraFunc a(String p0);

    Object b();

    Object getDevId();

    void a(NightVisionMode p0);
}
