/*
 * Result of an RSSI read, which brings the signal strength as its Integer data.
 */
package com.tuya.sdk.blelib.connect.response;

public interface BleReadRssiResponse extends BleResponse<Integer> {
}
