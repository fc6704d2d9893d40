/*
 * Lets other SDK parts get the Bluetooth manager through this interface rather than from its
 * implementation.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.android.ble.ITuyaBleManager;

/**
 * The Bluetooth part of the SDK as its other parts reach it.
 */
public interface ITuyaBlePlugin {
    ITuyaBleManager getTuyaBleManager();
}
