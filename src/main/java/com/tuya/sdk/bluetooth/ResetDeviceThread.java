/*
 * Resets queued BLE devices one at a time on a single worker thread. addDevice enqueues, run moves
 * each device into currentDevice and calls the reset manager, and the getters report that device,
 * or 0 and empty strings before the first one.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class ResetDeviceThread extends Thread {
    public static final String TAG = "tyble_UnbindThread";
    /**
     * Bounded to 10 entries; ArrayBlockingQueue.add throws IllegalStateException when the queue is
     * full instead of waiting.
     */
    public BlockingQueue<BLEScanDevBean> deviceQueue = new ArrayBlockingQueue<>(10);
    public BLEScanDevBean currentDevice = null;
    /**
     * Holds the source from the latest addDevice call, which can belong to a device still waiting
     * in the queue rather than to currentDevice.
     */
    public String currentSource = null;
    public ResetDeviceManager resetDeviceManager;

    @Override
    public void run() {
        while (true) {
            try {
                L.d(TAG, "run() called");
                // Blocks until a device is queued; resetDeviceManager must be set before then.
                // Resets run on this thread one after another, and an interrupt is caught below
                // without ending the loop.
                currentDevice = deviceQueue.take();
                L.d(TAG, "remind size  = " + deviceQueue.size());
                L.d(TAG, "run() called2 bean = " + currentDevice);
                resetDeviceManager.resetDevice();

                L.d(TAG, "run() called3 reset task OVER");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public int getDeviceType() {
        if (currentDevice == null) {
            return 0;
        }
        return currentDevice.deviceType;
    }

    public String getAddress() {
        if (currentDevice == null) {
            return "";
        }
        return currentDevice.address;
    }

    public String getDevUuid() {
        if (currentDevice == null) {
            return "";
        }
        return currentDevice.devUuId;
    }

    public void addDevice(BLEScanDevBean bean, String source) {
        currentSource = source;
        deviceQueue.add(bean);
        L.d(TAG, "addDevice() called with: queue size  = [" + deviceQueue.size() + "]");
    }

    public void setResetDeviceManager(ResetDeviceManager resetDeviceManager) {
        this.resetDeviceManager = resetDeviceManager;
    }

    public String getCurrentSource() {
        return currentSource;
    }
}
