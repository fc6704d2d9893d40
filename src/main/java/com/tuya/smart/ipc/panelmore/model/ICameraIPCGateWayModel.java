/*
 * Contract to load sub-devices and to remove one by its device id.
 */
package com.tuya.smart.ipc.panelmore.model;

public interface ICameraIPCGateWayModel {

    void loadSubDevices();

    void removeSubDevice(String devId);
}
