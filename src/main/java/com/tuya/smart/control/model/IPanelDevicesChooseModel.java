/*
 * A contract whose methods return nothing: loadRoomsAndDevices starts the load and onDestroy ends
 * the model's work, so the results must reach callers by another path.
 */
package com.tuya.smart.control.model;

/**
 * The devices of the home a device can be linked with, per room, for the device chooser.
 */
public interface IPanelDevicesChooseModel {
    void loadRoomsAndDevices();

    void onDestroy();
}
