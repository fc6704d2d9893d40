/*
 * Implements the BLE operator interface with no state of its own by passing each call to a shared
 * helper. BluetoothHelper handles adapter switching and support and bond queries, LeScanManager
 * handles LE scans and their cache, and NormalBleConnectManager.INSTANCE handles connections and
 * per-address status listeners. The client from BluetoothClientHolder serves RSSI reads and
 * PendingIntent-based scans. Any state, such as scan caches or registered listeners, lives in
 * those singletons, so separate instances of this class act on the same devices.
 */
package com.tuya.sdk.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.NormalBleConnectManager;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blescan.utils.BluetoothHelper;
import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.LeConnectResponse;
import com.tuya.smart.android.ble.api.LeConnectStatusResponse;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;

import java.util.List;

/**
 * Bluetooth LE: switching, scanning, device connection and RSSI
 */
public class TuyaBleOperatorImpl implements ITuyaBleOperator {

    /**
     * open bluetooth
     */
    @Override
    public boolean openBluetooth() {
        return BluetoothHelper.openBluetooth();
    }

    /**
     * bluetooth support or not
     */
    @Override
    public boolean isBleSupported() {
        return BluetoothHelper.isBleSupported();
    }

    /**
     * close bluetooth
     */
    @Override
    public boolean closeBluetooth() {
        return BluetoothHelper.closeBluetooth();
    }

    /**
     * is bluetooth opened or not
     */
    @Override
    public boolean isBluetoothOpened() {
        return BluetoothHelper.isBluetoothEnabled();
    }

    /**
     * paired or not, return status about device
     */
    @Override
    public int getBondState(String address) {
        // The int comes straight from BluetoothHelper without any translation here.
        return BluetoothHelper.getBondState(address);
    }

    /**
     * start bluetooth scan
     */
    @Override
    public void startLeScan(int scanTimeout, ScanType scanType, TyBleScanResponse response) {
        // Both startLeScan overloads go to the same LeScanManager instance that stopLeScan and
        // clearLeCache also use.
        LeScanManager
                .getInstance()
                .startLeScan(scanTimeout, scanType, response);
    }

    /**
     * start bluetooth scan
     */
    @Override
    public void startLeScan(LeScanSetting setting, TyBleScanResponse response) {
        LeScanManager
                .getInstance()
                .startLeScan(setting, response);
    }

    /**
     * clear cache
     */
    @Override
    public void clearLeCache() {
        // Clears DeviceScanCache first and then LeScanManager's own cache; these are separate
        // objects, so clearing only one would leave entries from earlier scans in the other.
        DeviceScanCache.INSTANCE.clearCache();
        LeScanManager
                .getInstance()
                .clearCache();
    }

    /**
     * stop LeScan
     */
    @Override
    public void stopLeScan() {
        LeScanManager
                .getInstance()
                .stopLeScan();
    }

    /**
     * bluetooth connection
     */
    @Override
    public void connectBleDevice(String address, LeConnectResponse response) {
        NormalBleConnectManager.INSTANCE.connectBleDevice(address, response);
    }

    /**
     * disconnect bluetooth
     */
    @Override
    public void disconnectBleDevice(String address) {
        NormalBleConnectManager.INSTANCE.disconnectBleDevice(address);
    }

    /**
     * read bluetooth rssi
     */
    @Override
    public void readBluetoothRssi(String address, final BleRssiListener rssiListener) {
        // The result is not returned; it reaches rssiListener through the callback object passed
        // to the client.
        BluetoothClientHolder
                .getInstance()
                .getClient()
                .readRssi(address, new BleReadRssiResponse() {

                    // A null rssiListener means the result is dropped without error. Code 0 counts
                    // as success, so code 0 with -60 gives onResult(true, -60), and any other code
                    // gives false with whatever rssi value arrived.
                    private void notifyRssi(int code, Integer rssi) {
                        if (rssiListener != null) {
                            rssiListener.onResult(code == 0, rssi);
                        }
                    }

                    @Override
                    public void onResponse(int code, Integer data) {
                        notifyRssi(code, data);
                    }
                });
    }

    /**
     * Registration device status
     */
    @Override
    public void registerBleConnectStatus(String address, LeConnectStatusResponse response) {
        // Registration and unregisterBleConnectStatus both identify the device only by its address
        // string, so the same string must be used for both.
        NormalBleConnectManager.INSTANCE.registerBleConnectStatus(address, response);
    }

    /**
     * cancellation of device status
     */
    @Override
    public void unregisterBleConnectStatus(String address) {
        NormalBleConnectManager.INSTANCE.unregisterBleConnectStatus(address);
    }

    /**
     * start bluetooth scan
     */
    @Override
    public void startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
        // Goes straight to the client from BluetoothClientHolder rather than through LeScanManager
        // as startLeScan does; stopScan below passes its PendingIntent to that same client.
        BluetoothClientHolder
                .getInstance()
                .getClient()
                .startScan(filters, settings, callbackIntent);
    }

    /**
     * stop bluetooth scan
     */
    @Override
    public void stopScan(PendingIntent callbackIntent) {
        BluetoothClientHolder
                .getInstance()
                .getClient()
                .stopScan(callbackIntent);
    }

}
