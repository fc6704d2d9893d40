/*
 * Declares what a camera panel's model reports: name, online state, SDK provider, ids, sharing,
 * camera init and connection, plus pause and resume hooks.
 */
package com.tuya.smart.camera.base.model;

public interface IPanelModel {

    String getDeviceName();

    boolean inOnline();

    int getSdkProvider();

    String getDevId();

    String getUUID();

    boolean isShare();

    void onPause();

    void onResume();

    boolean isInitCamera();

    boolean isConnect();
}
