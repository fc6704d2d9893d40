/*
 * Result of a write request, which carries only a code and no data.
 */
package com.tuya.sdk.blelib.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
