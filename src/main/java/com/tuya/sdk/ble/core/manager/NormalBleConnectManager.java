/*
 * Wraps the shared BluetoothClient from BluetoothClientHolder for connecting, disconnecting and
 * watching status by address. Connect results pass back as the client's raw code. Status listeners
 * are kept per address, so each address has at most one adapter registered with the client, and
 * the same adapter object is used to unregister it.
 */
package com.tuya.sdk.ble.core.manager;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.bluetooth.BluetoothClientHolder;
import com.tuya.smart.android.ble.api.LeConnectResponse;
import com.tuya.smart.android.ble.api.LeConnectStatusResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain GATT connections by address for the SDK's BLE operator (no Tuya session on top).
 */
public enum NormalBleConnectManager {
    INSTANCE;

    private final Map<String, BleConnectStatusListener> statusListeners = new ConcurrentHashMap<>();

    private BluetoothClient client() {
        return BluetoothClientHolder.getInstance().getClient();
    }

    public void connectBleDevice(final String address, final LeConnectResponse response) {
        // Two connect retries with a 10000 ms timeout and two service-discovery retries with 5000
        // ms each; a failure reaches the response only after the client gives up.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(2)
                .setConnectTimeout(10000)
                .setServiceDiscoverRetry(2)
                .setServiceDiscoverTimeout(5000)
                .build();
        client().connect(address, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // The discovered GATT profile is dropped, and only the address and result code
                // reach the caller. A null response discards them.
                if (response != null) {
                    response.onConnectResult(address, code);
                }
            }
        });
    }

    public void disconnectBleDevice(String address) {
        client().disconnect(address);
    }

    public void registerBleConnectStatus(String address, final LeConnectStatusResponse response) {
        // Any earlier adapter for this address is removed first, so registering twice replaces the
        // listener instead of adding a second one.
        unregisterBleConnectStatus(address);
        BleConnectStatusListener listener = new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String mac, int status) {
                response.onConnectStatusChanged(mac, status);
            }
        };
        statusListeners.put(address, listener);
        client().registerConnectStatusListener(address, listener);
    }

    public void unregisterBleConnectStatus(String address) {
        // remove returns null when nothing was registered, so an unknown address is a no-op.
        BleConnectStatusListener listener = statusListeners.remove(address);
        if (listener != null) {
            client().unregisterConnectStatusListener(address, listener);
        }
    }
}
