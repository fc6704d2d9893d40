/*
 * Shared lifecycle hooks and connection and init state queries that the page models extend.
 */
package com.tuya.smart.ipc.panelmore.model;

public interface IPanelMoreModel {

    void onDestroy();

    boolean isConnect();

    boolean isInitCamera();

    void onPause();

    void onResume();
}
