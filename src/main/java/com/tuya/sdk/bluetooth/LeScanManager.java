/*
 * Eagerly created singleton facade. Every call goes straight to BleConfigScanner's singleton, so
 * both start overloads, stop and clearCache act on the same scanner.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;

/**
 * The pairing scan of the SDK's BLE operator; the scan itself is BleConfigScanner's.
 */
public class LeScanManager {
    private static final LeScanManager INSTANCE = new LeScanManager();

    public static LeScanManager getInstance() {
        return INSTANCE;
    }

    /**
     * The timeout and scan type variant; the other overload carries its options in a
     * LeScanSetting.
     */
    public void startLeScan(int scanTimeout, ScanType scanType, TyBleScanResponse response) {
        BleConfigScanner.getInstance().startScanWithType(scanTimeout, scanType, response);
    }

    public void startLeScan(LeScanSetting setting, TyBleScanResponse response) {
        BleConfigScanner.getInstance().startScan(setting, response);
    }

    public void stopLeScan() {
        BleConfigScanner.getInstance().stopScan();
    }

    public void clearCache() {
        // clearCache maps to the scanner's clearUnbindDevices.
        BleConfigScanner.getInstance().clearUnbindDevices();
    }
}
