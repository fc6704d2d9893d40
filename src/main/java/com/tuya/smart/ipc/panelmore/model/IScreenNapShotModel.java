package com.tuya.smart.ipc.panelmore.model;

public interface IScreenNapShotModel {

    String getDevId();

    void a(int startX, int startY, int endX, int endY);

    void b();

    void a();
}
