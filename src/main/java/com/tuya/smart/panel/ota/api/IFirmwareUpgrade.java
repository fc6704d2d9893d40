/*
 * Lifecycle contract for a panel's firmware upgrade flow, which its owner starts and later ends.
 */
package com.tuya.smart.panel.ota.api;

/**
 * A firmware upgrade flow of a device panel: start() starts it, onDestroy() ends it.
 */
public interface IFirmwareUpgrade {
    void start();

    void onDestroy();
}
