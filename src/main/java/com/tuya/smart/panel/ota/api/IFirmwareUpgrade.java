package com.tuya.smart.panel.ota.api;

/**
 * A firmware upgrade flow of a device panel: a() starts it, onDestroy() ends it.
 */
public interface IFirmwareUpgrade {
    void a();

    void onDestroy();
}
