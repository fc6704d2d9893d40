/*
 * Holds one BluetoothClient, which it takes from BluetoothClientManager after initializing that
 * manager with the application when getInstance first creates the holder.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.smart.sdk.TuyaBaseSdk;

public final class BluetoothClientHolder {
    public BluetoothClient client;

    public static BluetoothClientHolder instance;

    public static synchronized BluetoothClientHolder getInstance() {
        if (instance == null) {
            instance = new BluetoothClientHolder();
        }
        return instance;
    }

    public BluetoothClientHolder() {
        // one client for the process: connections made through BluetoothClientManager are seen here
        BluetoothClientManager.getInstance().init(TuyaBaseSdk.getApplication());
        client = BluetoothClientManager.getInstance().getClient();
    }

    public BluetoothClient getClient() {
        return client;
    }
}
