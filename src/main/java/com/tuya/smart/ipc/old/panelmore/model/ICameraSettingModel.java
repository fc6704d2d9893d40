/*
 * Model of the camera settings screen: it supplies the device's id, name and UUID, follows the
 * screen's onPause and onResume, and accepts a PirParam.
 */
package com.tuya.smart.ipc.old.panelmore.model;

import unnamed.PirParam;

public interface ICameraSettingModel {

    int c();

    void b();

    String getDevId();

    void f();

    void i();

    int d();

    void a(PirParam p0);

    void e();

    void b(boolean p0);

    void a(String p0);

    String getDeviceName();

    void b(String p0);

    String getUUID();

    void g();

    void onPause();

    void onResume();

    void h();
}
