/*
 * One listener object receives both the code from setting up notifications and every value the
 * device sends afterwards.
 */
package com.tuya.sdk.blelib.connect.response;

import java.util.UUID;

/**
 * onResponse tells whether notifications were enabled; onNotify brings each value the device
 * notifies.
 */
public interface BleNotifyResponse {
    void onNotify(String address, UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
