package com.tuya.smart.camera.blackpanel.view;

import unnamed.ScheduleMode;

public interface ICameraCruiseTimeView {

    void a(ScheduleMode p0);

    void b(String p0);

    void a();

    void b();
}
