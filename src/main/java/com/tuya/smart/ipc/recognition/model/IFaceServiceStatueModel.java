package com.tuya.smart.ipc.recognition.model;

public interface IFaceServiceStatueModel {

    String b();

    void d();

    void e();

    void onDestroy();
}
