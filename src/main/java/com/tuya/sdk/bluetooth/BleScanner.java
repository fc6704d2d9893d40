/*
 * Scans for single-device BLE advertisements and records them in the shared DeviceScanCache lists
 * instead of handing results to a caller. When a bound device is added, the optional
 * BindDeviceListener is notified. The constructor builds one ScanRequest whose callback parses
 * each record and routes it by its share flag. startScan and startScanWithTimeout register that
 * request, and both stop methods remove it. parseScanResult is a separate synchronous path that
 * parses a record, updates the cache, and returns the bean only when it counts as an unbound
 * device.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.Iterator;
import java.util.List;

public final class BleScanner {

    public static final String TAG = "tyble_Scanner";
    public static final int SCAN_DURATION = 30000;
    public static BleScanner instance;
    public ScanRequest scanRequest;
    /**
     * Notified each time a bound device is added from the scan callback; may be null.
     */
    public BindDeviceListener bindListener;

    public static synchronized BleScanner getInstance() {
        if (instance == null) {
            instance = new BleScanner();
        }
        return instance;
    }

    public BleScanner() {
        this.scanRequest = new ScanRequest.Builder()
                .setType(FilterTypeEnum.ADD)
                .setDuration(SCAN_DURATION)
                .setTag("BLEScanner")
                .setResponse(new LeScanResponse() {

                    @Override
                    public void onScanStart() {
                        L.d(TAG, "onScanStart() called");
                    }

                    @Override
                    public void onDeviceFounded(ScanLeBean bean) {
                        BLEScanDevBean scanDevice = ScanRecordParser.parse(bean.name, bean.address, bean.rssi, bean.scanRecord);
                        if (scanDevice == null) {
                            return;
                        }
                        L.i(TAG, "address = " + bean.address + ", isBind = " + scanDevice.isBind +
                                ", name = "+ bean.name +
                                "，category = " + scanDevice.category +",deviceType = " + scanDevice.deviceType);
                        // Non-shared devices go to processFoundDevice and shared ones to
                        // processBindDevice.
                        if (!scanDevice.isShare) {
                            processFoundDevice(scanDevice);
                        } else {
                            processBindDevice(scanDevice);
                        }
                    }

                    @Override
                    public void onScanStop() {
                        L.d(TAG, "onScanStop() called");
                    }

                    @Override
                    public void onScanCancel() {
                        L.d(TAG, "onScanCancel() called");
                    }
                }).build();
    }

    /**
     * A UUID already in the unbound cache is only refreshed. Otherwise the shared device is added
     * to the bound cache only when its UUID is in the account's device list; unlisted shared
     * devices are dropped.
     */
    private void processBindDevice(BLEScanDevBean ble) {
        if (updateIfPresent(ble, DeviceScanCache.INSTANCE.mUnbindDeviceList)) {
            return;
        }
        if (isInDeviceList(ble, ModuleBusiness.INSTANCE.getDeviceRespBeanList())) {
            DeviceScanCache.INSTANCE.addNewScanDevBean(ble, DeviceScanCache.INSTANCE.mBindDeviceList);
            L.d(TAG, "foundDevice to bind list." + ble.toString());
            if (bindListener != null) {
                bindListener.onBindDeviceFound();
            }
        }
    }

    /**
     * A UUID already present in the cache for its bind state is only refreshed. Only new bound
     * devices are added here, with the listener notified; new unbound devices are not added to any
     * list.
     */
    private void processFoundDevice(BLEScanDevBean ble) {
        if (ble.isBind && updateIfPresent(ble, DeviceScanCache.INSTANCE.mBindDeviceList)) {
            return;
        }
        if (!ble.isBind) {
            if (updateIfPresent(ble, DeviceScanCache.INSTANCE.mUnbindDeviceList)) {
                return;
            }
        }

        if (ble.isBind) {
            DeviceScanCache.INSTANCE.addNewScanDevBean(ble, DeviceScanCache.INSTANCE.mBindDeviceList);
            L.d(TAG, "foundDevice to bind list." + ble.toString());

            if (bindListener != null) {
                bindListener.onBindDeviceFound();
            }
        }
    }

    public void setBindListener(BindDeviceListener listener) {
        this.bindListener = listener;
    }

    private boolean updateIfPresent(BLEScanDevBean bean, List<BLEScanDevBean> cache) {
        for (BLEScanDevBean scanDevBean : cache) {
            if (scanDevBean.isDevUUIDEquals(bean)) {
                if (!scanDevBean.isAddressEquals(bean)) {
                    scanDevBean.copyObj(bean);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs outside the scan callback and returns null for unparsable records and for anything
     * filterDevice does not treat as unbound.
     */
    public BLEScanDevBean parseScanResult(String deviceName, String deviceMac, int rssi, byte[] scanRecord) {
        BLEScanDevBean bleScanDevBean = ScanRecordParser.parse(deviceName, deviceMac, rssi, scanRecord);
        return filterDevice(bleScanDevBean);
    }

    /**
     * Entries are removed by UUID before each add, so the new bean replaces older ones. Non-shared
     * devices: unbound are returned, bound are cached and sent to the asynchronous reset check but
     * give null. Shared devices: bound and listed give null, bound and unlisted are returned only
     * if the synchronous reset check says true, and unbound are returned.
     */
    private BLEScanDevBean filterDevice(BLEScanDevBean curBean) {
        if (curBean == null) {
            return null;
        }
        L.d(TAG, "onDeviceFounded() curBean  = " + curBean);
        if (!curBean.isShare) {
            if (!curBean.isBind) {
                removeByUuid(curBean.devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                DeviceScanCache.INSTANCE.addNewScanDevBean(curBean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                return curBean;
            }
            removeByUuid(curBean.devUuId, DeviceScanCache.INSTANCE.mBindDeviceList);
            ResetDeviceManager.INSTANCE.checkDeviceForReset(curBean);
            DeviceScanCache.INSTANCE.addNewScanDevBean(curBean, DeviceScanCache.INSTANCE.mBindDeviceList);
            return null;
        } else {
            if (curBean.isBind && isInDeviceList(curBean, ModuleBusiness.INSTANCE.getDeviceRespBeanList())) {
                return null;
            }

            if (curBean.isBind) {
                removeByUuid(curBean.devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                // A null result counts as not reset, so the device stays out of the unbound list
                // and null is returned.
                Boolean isReset = ResetDeviceManager.INSTANCE.syncCheckDeviceForReset(curBean);
                if (isReset != null && isReset) {
                    DeviceScanCache.INSTANCE.addNewScanDevBean(curBean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                    return curBean;
                } else {
                    return null;
                }
            } else {
                removeByUuid(curBean.devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                DeviceScanCache.INSTANCE.addNewScanDevBean(curBean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                return curBean;
            }
        }
    }

    private boolean isInDeviceList(BLEScanDevBean curBean, List<DeviceRespBean> deviceRespBeanList) {
        if (deviceRespBeanList != null && deviceRespBeanList.size() != 0) {
            for (DeviceRespBean uuid : deviceRespBeanList) {
                if (TextUtils.equals(uuid.getUuid(), curBean.devUuId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Removes every entry with a matching UUID, not just the first.
     */
    private void removeByUuid(String uuid, List<BLEScanDevBean> cacheList) {
        Iterator<BLEScanDevBean> iterator = cacheList.iterator();
        while (iterator.hasNext()) {
            BLEScanDevBean next = iterator.next();
            if (TextUtils.equals(next.devUuId, uuid)) {
                iterator.remove();
            }
        }
    }

    /**
     * Only removes the request; neither cache list is touched.
     */
    public void stopScan() {
        L.d(TAG, "stop.....");
        TuyaBleScanner.newInstance(TuyaBaseSdk.getApplication()).removeScanRequest(scanRequest);
    }

    /**
     * Same effect as stopScan.
     */
    public void stopWithoutClearingCache() {
        L.d(TAG, "stopWithNoneClearCache.....");
        TuyaBleScanner.newInstance(TuyaBaseSdk.getApplication()).removeScanRequest(scanRequest);
    }

    /**
     * Resets the duration to the default in case startScanWithTimeout changed it, and clears only
     * the bound cache, so unbound entries from earlier scans remain.
     */
    public void startScan() {
        L.d(TAG, "start:scan ");
        scanRequest.setDuration(SCAN_DURATION);
        DeviceScanCache.INSTANCE.clearBindCache();
        TuyaBleScanner.newInstance(TuyaBaseSdk.getApplication()).addScanRequest(scanRequest);
    }

    /**
     * Leaves both caches intact, and the new duration stays on the request until startScan resets
     * it.
     */
    public void startScanWithTimeout(long timeout) {
        L.d(TAG, "timeout:" + timeout + " start:scan ");
        scanRequest.setDuration(timeout);
        TuyaBleScanner.newInstance(TuyaBaseSdk.getApplication()).addScanRequest(scanRequest);
    }

    public interface BindDeviceListener {
        void onBindDeviceFound();
    }

    private BLEScanDevBean findByUuid(String uuid, List<BLEScanDevBean> deviceList) {
        for (BLEScanDevBean bean : deviceList) {
            if (TextUtils.equals(bean.devUuId, uuid)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Removes only the first entry with this UUID, unlike removeByUuid.
     */
    public void removeUnboundByUuid(String devUuId) {
        BLEScanDevBean bleScanDevBean = findByUuid(devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList);
        if (bleScanDevBean != null) {
            DeviceScanCache.INSTANCE.mUnbindDeviceList.remove(bleScanDevBean);
        }
    }
}
