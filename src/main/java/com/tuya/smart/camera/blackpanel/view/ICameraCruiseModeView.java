package com.tuya.smart.camera.blackpanel.view;

import unnamed.CruiseMode;

public interface ICameraCruiseModeView {

    void a(CruiseMode p0);

    void a();

    void b();
}
