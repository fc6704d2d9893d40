/*
 * Result of an MTU request, which brings the MTU as its Integer data.
 */
package com.tuya.sdk.blelib.connect.response;

public interface BleMtuResponse extends BleResponse<Integer> {
}
