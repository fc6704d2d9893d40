/*
 * One shared manager over the BluetoothClient from BluetoothClientHolder. connect runs a chain: it
 * connects with the task's timeout, then enables each notify and indicate item one at a time, then
 * asks for an MTU of 247. Only after all of that does it report success. Notifications go to the
 * task's protocol. send writes a request's packets strictly in order, each write starting only
 * after the previous one succeeded, and stops at the first failure.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.exception.BleWriteException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleMtuResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Opens the BLE sessions of the protocol delegates (connect, notifications, MTU), tells their
 * connect state (2 = connected) and writes their requests packet by packet.
 */
public class BleConnectManager {
    public static final int DEFAULT_MTU = 23;
    public static final int WANTED_MTU = 247;
    private static final BleConnectManager INSTANCE = new BleConnectManager();

    public static BleConnectManager getInstance() {
        return INSTANCE;
    }

    private BluetoothClient client() {
        return BluetoothClientHolder.getInstance().getClient();
    }

    public void connect(final BleTask task, final BleConnectCallback callback) {
        // A timeoutMs of zero or less falls back to 10000.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectTimeout((int) (task.timeoutMs > 0 ? task.timeoutMs : 10000))
                .build();
        client().connect(task.address, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code != BluetoothClient.CODE_SUCCESS) {
                    callback.onError2(205101, "connect failed");
                    return;
                }
                // Notify items are enabled before indicate items, each in list order, and both
                // kinds go through client().notify.
                List<DeviceConfig.UuidPair> items = new ArrayList<>(task.notifyItems);
                items.addAll(task.indicateItems);
                enable(task, items, 0, callback);
            }
        });
    }

    /**
     * Recursion over index: each step starts from the previous notify's response, so subscriptions
     * never overlap. Reaching index == size ends the chain.
     */
    private void enable(final BleTask task, final List<DeviceConfig.UuidPair> items, final int index,
                        final BleConnectCallback callback) {
        if (index == items.size()) {
            client().configMtu(task.address, WANTED_MTU, new BleMtuResponse() {
                @Override
                public void onResponse(int code, Integer mtu) {
                    // A failed or null MTU answer still counts as connected, and DEFAULT_MTU 23 is
                    // reported. Example: if the device grants 185, maxSize is 185.
                    callback.onConnectSuccess2(task.address,
                            code == BluetoothClient.CODE_SUCCESS && mtu != null ? mtu : DEFAULT_MTU);
                }
            });
            return;
        }
        final DeviceConfig.UuidPair pair = items.get(index);
        client().notify(task.address, pair.serviceUuid, pair.characteristicUuid, new BleNotifyResponse() {
            @Override
            public void onNotify(String address, UUID service, UUID character, byte[] value) {
                // Notifications that arrive while the task has no protocol are dropped.
                if (task.protocol != null) {
                    task.protocol.onDataReceived(service, character, value);
                }
            }

            @Override
            public void onResponse(int code) {
                // A failed optional item is skipped and the chain goes on. Only a failure on a
                // required item ends the connect, with code 205102.
                if (code != BluetoothClient.CODE_SUCCESS && pair.required) {
                    callback.onError2(205102, "notify failed");
                    return;
                }
                enable(task, items, index + 1, callback);
            }
        });
    }

    /** BluetoothClient's state of the link: 2 while connected. */
    public int getConnectState(String mac) {
        return client().getConnectStatus(mac);
    }

    public void disconnectBleDevice(String mac) {
        client().disconnect(mac);
    }

    public void send(XRequest request) {
        write(request, request.getPackets(), 0);
    }

    private void write(final XRequest request, final byte[][] packets, final int index) {
        // The request hears success only after every packet is written. An empty packet array
        // succeeds at once.
        if (index == packets.length) {
            request.onSuccess();
            return;
        }
        client().write(request.getMac(), request.getService(), request.getCharacteristic(), packets[index],
                new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        // The next packet is written only after this one is acknowledged. After a
                        // failure the remaining packets are never sent.
                        if (code == BluetoothClient.CODE_SUCCESS) {
                            write(request, packets, index + 1);
                        } else {
                            request.onFailure(new BleWriteException("write failed: " + code));
                        }
                    }
                });
    }
}
