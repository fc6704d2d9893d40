package com.tuya.smart.camera.base.callback;

public interface RecordCallback {

    void a();

    void b();
}
