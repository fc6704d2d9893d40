/*
 * Runs one shared radio scan for many ScanRequests. Adding a request registers it, reports
 * onScanStart, and posts a timed stop on the main-looper handler, using the request itself as the
 * token. Removing a request cancels that post. Both paths end in finish, which drops the request
 * and stops the radio once no request is left. The request list and the scanning flag are guarded
 * by the instance lock, and the response callbacks run outside that lock.
 */
package com.tuya.sdk.blescan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The one BLE scanner of the app. Each ScanRequest is served for its duration; the radio scan runs
 * while at least one request is active. Advertisements go to every request whose filter accepts
 * them (all, when it has no filter).
 */
public class TuyaBleScanner implements ITuyaBleScanner, BluetoothAdapter.LeScanCallback {
    private static TuyaBleScanner instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ScanRequest> requests = new ArrayList<>();
    private boolean scanning;

    /**
     * Synchronized, so concurrent first calls all get the same single instance.
     */
    public static synchronized TuyaBleScanner newInstance(Context context) {
        if (instance == null) {
            instance = new TuyaBleScanner();
        }
        return instance;
    }

    @Override
    public void addScanRequest(final ScanRequest request) {
        if (request == null) {
            return;
        }
        synchronized (this) {
            // Re-adding a request that is already present cancels its pending stop, so the post
            // below starts its duration over instead of ending it early.
            if (requests.contains(request)) {
                handler.removeCallbacksAndMessages(request);
            } else {
                requests.add(request);
            }
        }
        // onScanStart fires on every add, re-adds included, before the radio is started.
        if (request.getResponse() != null) {
            request.getResponse().onScanStart();
        }
        // The request is the token, so removeCallbacksAndMessages(request) cancels exactly this
        // post. Example: a duration of 5000 added at uptime 1000 stops at 6000.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // finish returns false when the request was already removed, so onScanStop never
                // follows onScanCancel for the same run.
                if (finish(request) && request.getResponse() != null) {
                    request.getResponse().onScanStop();
                }
            }
        }, request, android.os.SystemClock.uptimeMillis() + request.getDuration());
        startRadio();
    }

    @Override
    public void removeScanRequest(ScanRequest request) {
        if (request == null) {
            return;
        }
        // Cancels the pending timed stop first, so it cannot fire after the request has been
        // removed.
        handler.removeCallbacksAndMessages(request);
        if (finish(request) && request.getResponse() != null) {
            request.getResponse().onScanCancel();
        }
    }

    /**
     * Returns whether the request was present. It stops the radio whenever the list ends up empty,
     * even when nothing was removed.
     */
    private synchronized boolean finish(ScanRequest request) {
        boolean removed = requests.remove(request);
        if (requests.isEmpty()) {
            stopRadio();
        }
        return removed;
    }

    private synchronized void startRadio() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanning || adapter == null) {
            return;
        }
        // Stores whether startLeScan succeeded. If it failed, scanning stays false and the next
        // add tries again.
        scanning = adapter.startLeScan(this);
    }

    private synchronized void stopRadio() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanning && adapter != null) {
            adapter.stopLeScan(this);
        }
        // Cleared even when there is no adapter, so the next startRadio tries a fresh scan.
        scanning = false;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        List<ScanRequest> current;
        synchronized (this) {
            // Copies the list under the lock, so the callbacks run outside it and can add or
            // remove requests without a ConcurrentModificationException.
            current = new ArrayList<>(requests);
        }
        for (ScanRequest request : current) {
            // A fresh bean for each request keeps what one filter stores in parseObject from
            // reaching another request.
            ScanLeBean bean = new ScanLeBean();
            bean.device = device;
            bean.address = device == null ? null : device.getAddress();
            bean.name = device == null ? null : device.getName();
            bean.rssi = rssi;
            bean.scanRecord = scanRecord;
            ScanFilter filter = request.getScanFilter();
            if ((filter == null || filter.filter(bean)) && request.getResponse() != null) {
                request.getResponse().onDeviceFounded(bean);
            }
        }
    }
}
