/*
 * Result of a connect request, which brings the device's GATT profile as its data.
 */
package com.tuya.sdk.blelib.connect.response;

import com.tuya.sdk.blelib.model.BleGattProfile;

public interface BleConnectResponse extends BleResponse<BleGattProfile> {
}
