/*
 * Keeps one BlueScanManager per OnScanCallback in a map. The manager is reused when the same
 * callback starts another scan and is removed when that callback stops. startScan is a timed scan
 * with the longest time. The map is guarded by synchronizing the timed start and the stop.
 */
package com.tuya.smart.activator.bluescan;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.TyBlueScanService;
import com.tuya.smart.android.ble.api.ScanType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BlueScanManager;

/**
 * The blue scan service (registered in ServiceManagerFactory): each callback gets its own
 * BlueScanManager, which reports every found device once with its product's name and icon.
 */
public class TyBlueScanServiceImpl extends TyBlueScanService {
    /** An untimed scan lasts until it is stopped. */
    private static final long UNTIMED = Integer.MAX_VALUE;

    /**
     * Keyed by the callback's equals and hashCode, so stopScan must get the same callback that
     * started the scan.
     */
    private final Map<OnScanCallback, BlueScanManager> scans = new HashMap<>();

    @Override
    public void startScan(List<ScanType> scanTypes, OnScanCallback callback) {
        startTimedScan(scanTypes, UNTIMED, callback);
    }

    @Override
    public synchronized void startTimedScan(List<ScanType> scanTypes, long scanTime, OnScanCallback callback) {
        BlueScanManager manager = scans.get(callback);
        if (manager == null) {
            manager = BlueScanManager.newInstance();
            scans.put(callback, manager);
        }
        // A second start with the same callback calls startScan again on the existing manager.
        manager.startScan(scanTypes, scanTime, callback);
    }

    @Override
    public synchronized void stopScan(OnScanCallback callback) {
        // Stopping a callback that never started a scan does nothing.
        BlueScanManager manager = scans.remove(callback);
        if (manager != null) {
            manager.stopScan();
        }
    }
}
