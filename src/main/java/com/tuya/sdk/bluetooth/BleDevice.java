/*
 * Receives each value the device notifies, tagged with the service and characteristic UUIDs it
 * came from.
 */
package com.tuya.sdk.bluetooth;

import java.util.UUID;

/**
 * A BLE device session that takes the values its device notifies.
 */
public interface BleDevice {
    void onDataReceived(UUID serviceUuid, UUID characteristicUuid, byte[] data);
}
