package com.tuya.smart.camera.blackpanel.model;

import unnamed.CruiseMode;
import unnamed.ScheduleMode;

public interface ICameraCruiseModel {

    void setAudioEnabled(boolean value);

    void setCruiseEnabled(boolean value);

    void setCruisePoint(CruiseMode mode);

    void setCruiseState(ScheduleMode mode);

    boolean isAudioEnabled();

    boolean isCruiseSupported();

    boolean isCruiseEnabled();

    boolean isCruiseAvailable();

    Object getCruisePoint();

    Object getCruiseState();

    String getCruiseMode();

    void refreshDevice(String mode);

    boolean isConnect();

    boolean isInitCamera();

    Object b();

    Object d();

    boolean f();

    Object g();

    String h();

    boolean c();

    boolean e();

    void c(boolean p0);

    void b(boolean p0);

    void a(CruiseMode p0);

    void onDestroy();

    void a(ScheduleMode p0);

    void a(String p0);
}
