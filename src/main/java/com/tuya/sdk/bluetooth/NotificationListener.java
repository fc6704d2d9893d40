/*
 * Each notification arrives with the service and characteristic UUIDs it came on and its raw
 * bytes.
 */
package com.tuya.sdk.bluetooth;

import java.util.UUID;

/**
 * Takes what a device notifies on a characteristic of a session.
 */
public interface NotificationListener {
    void onNotify(UUID service, UUID characteristic, byte[] bytes);
}
