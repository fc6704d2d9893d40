/*
 * Scan lifecycle callbacks: the start, each accepted device, the end after the duration runs out,
 * or a cancel.
 */
package com.tuya.sdk.blescan;

public interface LeScanResponse {
    void onScanStart();

    void onDeviceFounded(ScanLeBean bean);

    void onScanStop();

    void onScanCancel();
}
