package com.tuya.smart.ipc.panelmore.model;

public interface IPanelMoreModel {

    boolean isConnect();

    boolean isInitCamera();

    void onPause();

    void onResume();
}
