/*
 * Declares the Bluetooth scan service: open-ended and timed scans over a list of scan types. Each
 * scan is tied to the callback that started it, and the same callback later stops it.
 */
package com.tuya.smart.activator.bluescan.api;

import com.tuya.smart.android.ble.api.ScanType;

import java.util.List;

import unnamed.Service2;

/** The blue scan service (BlueScanManager2 asks ServiceManager for it by this class's name). */
public abstract class TyBlueScanService extends Service2 {

    /** Scans for the given types until stopScan is called with the same callback. */
    public abstract void startScan(List<ScanType> scanTypes, OnScanCallback callback);

    /** Scans for the given types for scanTime ms. */
    public abstract void startTimedScan(List<ScanType> scanTypes, long scanTime, OnScanCallback callback);

    /**
     * Stops the scan started with this callback instance.
     */
    public abstract void stopScan(OnScanCallback callback);
}
