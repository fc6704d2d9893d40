/*
 * The load returns nothing; its rows arrive later as messages.
 */
package com.tuya.smart.panel.base.model;

/**
 * Loads the information rows of a device.
 */
public interface IDevInfoModel {
    /** Loads the rows of the device; they come back as message 2 (or 1 on failure). */
    void loadDevInfo(String devId);

    void onDestroy();
}
