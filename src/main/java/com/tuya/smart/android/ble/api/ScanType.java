/*
 * Passed to startLeScan directly, or through LeScanSetting.Builder.addScanType.
 */
package com.tuya.smart.android.ble.api;

/**
 * What a scan looks for: single BLE devices, mesh devices, SIG mesh devices, or every
 * advertisement unparsed (NORMAL).
 */
public enum ScanType {
    SINGLE, MESH, SIG_MESH, NORMAL
}
