/*
 * One shared instance subscribes, through the shared Bluetooth client, to one characteristic of a
 * device. Every notified value goes to the given BleDevice's onDataReceived. The result code of
 * the subscription goes to the callback. Both are optional: a null device drops incoming data, and
 * a null callback drops the code.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;

import java.util.UUID;

/**
 * Enables notifications of a characteristic and hands every value the device notifies to its
 * BleDevice session.
 */
public class TransferManager {
    private static final TransferManager INSTANCE = new TransferManager();

    public static TransferManager getInstance() {
        return INSTANCE;
    }

    public void registerNotify(final BleDevice device, String mac, UUID serviceUuid, UUID characteristicUuid,
                               final NotifyCallback callback) {
        BluetoothClientHolder.getInstance().getClient().notify(mac, serviceUuid, characteristicUuid, new BleNotifyResponse() {
            @Override
            public void onNotify(String address, UUID service, UUID character, byte[] value) {
                if (device != null) {
                    device.onDataReceived(service, character, value);
                }
            }

            @Override
            public void onResponse(int code) {
                if (callback != null) {
                    callback.onNotify(code);
                }
            }
        });
    }
}
