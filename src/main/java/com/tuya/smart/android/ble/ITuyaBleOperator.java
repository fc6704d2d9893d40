/*
 * Contract over the phone's Bluetooth adapter: switching it on and off, LE scans, connections by
 * address and RSSI reads. Scans report through TyBleScanResponse or, with Android's ScanFilter
 * API, through a PendingIntent. Connection changes are watched per address until unregistered.
 */
package com.tuya.smart.android.ble;

import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.LeConnectResponse;
import com.tuya.smart.android.ble.api.LeConnectStatusResponse;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;

import java.util.List;

/**
 * Bluetooth LE switching, scanning, connection and RSSI.
 */
public interface ITuyaBleOperator {
    boolean openBluetooth();

    boolean isBleSupported();

    boolean closeBluetooth();

    boolean isBluetoothOpened();

    int getBondState(String address);

    /**
     * The timeout here is an int, while LeScanSetting holds a long.
     */
    void startLeScan(int scanTimeout, ScanType scanType, TyBleScanResponse response);

    void startLeScan(LeScanSetting setting, TyBleScanResponse response);

    void clearLeCache();

    void stopLeScan();

    void connectBleDevice(String address, LeConnectResponse response);

    void disconnectBleDevice(String address);

    void readBluetoothRssi(String address, BleRssiListener rssiListener);

    void registerBleConnectStatus(String address, LeConnectStatusResponse response);

    void unregisterBleConnectStatus(String address);

    /**
     * Results go to callbackIntent; stopScan needs that same PendingIntent.
     */
    void startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent);

    void stopScan(PendingIntent callbackIntent);
}
