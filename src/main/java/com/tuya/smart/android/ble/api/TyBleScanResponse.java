/*
 * Receives each ScanDeviceBean that a startLeScan call reports.
 */
package com.tuya.smart.android.ble.api;

public interface TyBleScanResponse {
    void onResult(ScanDeviceBean bean);
}
