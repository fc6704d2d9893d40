/*
 * A singleton holding two copy-on-write lists that ResetDeviceManager and TuyaBleManager read and
 * change from several threads. Each loop iterates a snapshot, so a concurrent add or remove never
 * breaks it.
 */
package com.tuya.sdk.ble.core.manager;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Devices seen by the scanners: bound ones and unbound (pairable) ones.
 */
public enum DeviceScanCache {
    INSTANCE;

    public final List<BLEScanDevBean> mBindDeviceList = new CopyOnWriteArrayList<>();
    public final List<BLEScanDevBean> mUnbindDeviceList = new CopyOnWriteArrayList<>();

    /**
     * A null bean or list is ignored. Duplicates are not checked, so the same device can be added
     * twice.
     */
    public void addNewScanDevBean(BLEScanDevBean bean, List<BLEScanDevBean> list) {
        if (bean != null && list != null) {
            list.add(bean);
        }
    }

    public void clearBindCache() {
        mBindDeviceList.clear();
    }

    public void clearCache() {
        mBindDeviceList.clear();
        mUnbindDeviceList.clear();
    }
}
