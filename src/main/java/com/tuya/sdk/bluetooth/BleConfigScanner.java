/*
 * Runs a configurable BLE scan and turns advertisements into ScanDeviceBean results for the
 * caller's TyBleScanResponse. startScan stores the setting and response, empties the per-scan
 * lists and the shared DeviceScanCache, then registers the one ScanRequest built in the
 * constructor. That request's callback reads scanSetting on every advertisement, which is why
 * startScan sets it before registering. NORMAL scans pass records straight through; other types
 * are de-duplicated, then tried with the mesh, SIG mesh and single-device parsers, and single
 * devices are sorted into bound and unbound lists before being reported. stopScan clears the
 * response first so late results are dropped, then removes the request.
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
import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BleConfigScanner {
    public static final String TAG = "tyble_Scanner";
    /**
     * Default request duration, applied in the constructor; startScan replaces it with the
     * setting's timeout.
     */
    public static final int SCAN_DURATION = 30000;
    
    public static BleConfigScanner instance;
    public LeScanSetting scanSetting;
    public TyBleScanResponse response;
    public ScanRequest scanRequest;
    
    /**
     * Unbound devices already reported in this scan, matched by device UUID; emptied by startScan
     * and clearUnbindDevices.
     */
    public List<BLEScanDevBean> unbindDevices = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bound devices seen in this scan; they are kept for de-duplication and reset checks but never
     * reported from routeDevice.
     */
    public List<BLEScanDevBean> bindDevices = Collections.synchronizedList(new ArrayList<>());
    /**
     * Hex keys of advertisements already accepted while the repeat filter is on; only startScan
     * clears it.
     */
    public CopyOnWriteArrayList<String> seenRecords = new CopyOnWriteArrayList<>();

    public static synchronized BleConfigScanner getInstance() {
        if (instance == null) {
            instance = new BleConfigScanner();
        }
        return instance;
    }

    public BleConfigScanner() {
        // Built once per instance; startScan changes only its duration, so every scan reuses this
        // callback.
        this.scanRequest = new ScanRequest.Builder()
                .setType(FilterTypeEnum.ADD)
                .setDuration(SCAN_DURATION)
                .setTag("BLEConfigScanner")
                .setResponse(new LeScanResponse() {
                    @Override
                    public void onScanStart() {
                        L.d(TAG, "onScanStart() called");
                    }

                    @Override
                    public void onDeviceFounded(ScanLeBean bean) {
                        // Normal scans pass every advertisement through unparsed
                        if (hasNormalType()) {
                            sendRawResult(bean);
                            return;
                        }
                        // Locks on the class, the same monitor the reset callback in
                        // handleShareDevice takes, so list updates from both never interleave.
                        synchronized (BleConfigScanner.class) {
                            if (!acceptRecord(bean)) {
                                return;
                            }
                            // If a parser yields nothing or no response is set, control falls to
                            // the next enabled type, so with several types the order is mesh, then
                            // SIG mesh, then single, and the first bean reported ends the call.
                            if (hasMeshType()) {
                                ScanDeviceBean deviceBean = MeshScanUtils.parseMeshAdvertisement(bean.name, bean.address, bean.rssi, bean.scanRecord);
                                // Read once into a local so a concurrent stopScan nulling the
                                // field cannot strike between the null check and onResult.
                                TyBleScanResponse meshResponse = response;
                                if (deviceBean != null && meshResponse != null) {
                                    L.d(TAG, "tuyaMesh  , getMac = " + deviceBean.getMac() + ",isBind = " + deviceBean.getIsbind());
                                    meshResponse.onResult(deviceBean);
                                    return;
                                }
                            }
                            if (hasSigMeshType()) {
                                ScanDeviceBean deviceBean = MeshScanUtils.parseServiceDataAdvertisement(bean.name, bean.address, bean.rssi, bean.scanRecord);
                                TyBleScanResponse sigResponse = response;
                                if (deviceBean != null && sigResponse != null) {
                                    L.d(TAG, "SigMesh  , getMac = " + deviceBean.getMac() + ",isBind = " + deviceBean.getIsbind());
                                    sigResponse.onResult(deviceBean);
                                    return;
                                }
                            }
                            if (hasSingleType()) {

                                // A null parse means the record is not a recognised single device;
                                // shared and non-shared devices then follow different list rules.
                                BLEScanDevBean scanDevice = ScanRecordParser.parse(bean.name, bean.address, bean.rssi, bean.scanRecord);
                                if (scanDevice == null) {
                                    return;
                                }
                                if (!scanDevice.isShare) {
                                    routeDevice(scanDevice);
                                } else {
                                    handleShareDevice(scanDevice);
                                }
                            }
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
     * Each of these four checks walks the type list on every advertisement and needs scanSetting
     * to be set.
     */
    private boolean hasMeshType() {
        for (ScanType scanType : scanSetting.getScanTypeList()) {
            if (scanType == ScanType.MESH) {
                return true;
            }
        }
        return false;
    }
    private boolean hasSigMeshType() {
        for (ScanType scanType : scanSetting.getScanTypeList()) {
            if (scanType == ScanType.SIG_MESH) {
                return true;
            }
        }
        return false;
    }

    private boolean hasSingleType() {
        for (ScanType scanType : scanSetting.getScanTypeList()) {
            if (scanType == ScanType.SINGLE) {
                return true;
            }
        }
        return false;
    }

    private boolean hasNormalType() {
        for (ScanType scanType : scanSetting.getScanTypeList()) {
            if (scanType == ScanType.NORMAL) {
                return true;
            }
        }
        return false;
    }

    /**
     * With the repeat filter off every record passes. With it on, only the first copy of identical
     * record bytes passes: a second identical advertisement finds its key in seenRecords and
     * returns false. A null key is always rejected.
     */
    private boolean acceptRecord(ScanLeBean bean) {
        if (!scanSetting.isRepeatFilter()) {
            return true;
        }
        String key = buildRecordKey(bean.scanRecord);
        if (key != null && !seenRecords.contains(key)) {
            seenRecords.add(key);
            return true;
        }
        return false;
    }

    /**
     * Synchronized on the instance, the lock stopScan holds while nulling response. The bean
     * carries the record bytes as text, and its bind flag is always false because nothing is
     * parsed.
     */
    private synchronized void sendRawResult(ScanLeBean bean) {
        if (response != null) {
            ScanDeviceBean deviceBean = new ScanDeviceBean();
            deviceBean.setMac(bean.address);
            deviceBean.setIsbind(false);
            deviceBean.setName(bean.name);
            deviceBean.setData(ByteUtils.bytesToLatin1String(bean.scanRecord));
            response.onResult(deviceBean);
        }
    }

    /**
     * Acts only on devices that are unbound, or bound but whose UUID is not in the account's
     * device list; bound devices already in that list are ignored. A UUID already in unbindDevices
     * is only refreshed. A bound but unlisted device is reported only after the asynchronous reset
     * check says it was reset.
     */
    private void handleShareDevice(BLEScanDevBean bean) {
        L.d(TAG, "shareLogic called.");
        if (!bean.isBind || !isInDeviceList(bean, ModuleBusiness.INSTANCE.getDeviceRespBeanList())) {
            if (updateIfPresent(bean, unbindDevices)) {
                return;
            }
            if (bean.isBind) {
                ResetDeviceManager.INSTANCE.checkDeviceForReset(bean, new ResetDeviceManager.ResetCheckCallback() {
                    @Override
                    public void onCheckResult(boolean isReset) {
                        // The check re-tests the list because another advertisement may have added
                        // the same UUID while it was pending, which would otherwise report it
                        // twice.
                        synchronized (BleConfigScanner.class) {
                            if (isReset && !updateIfPresent(bean, unbindDevices)) {
                                unbindDevices.add(bean);
                                DeviceScanCache.INSTANCE.addNewScanDevBean(bean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                                sendDeviceResult(bean);
                            }
                        }
                    }
                });
            } else {
                unbindDevices.add(bean);
                DeviceScanCache.INSTANCE.addNewScanDevBean(bean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                sendDeviceResult(bean);
            }
        }
    }

    /**
     * True only when a non-null, non-empty list holds an entry whose UUID equals the bean's;
     * TextUtils.equals also treats two nulls as equal.
     */
    private boolean isInDeviceList(BLEScanDevBean bean, List<DeviceRespBean> deviceRespBeanList) {
        if (deviceRespBeanList != null && deviceRespBeanList.size() != 0) {
            for (DeviceRespBean uuid : deviceRespBeanList) {
                if (TextUtils.equals(uuid.getUuid(), bean.devUuId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * sendRawResult and sendDeviceResult check response under this same lock, so once it is null
     * they deliver nothing.
     */
    public void stopScan() {
        synchronized (this) {
            response = null;
        }
        TuyaBleScanner.newInstance(TuyaBaseSdk.getApplication()).removeScanRequest(scanRequest);
    }

    /**
     * For non-shared devices, a UUID already in the list for its bind state is only refreshed. A
     * new unbound device is added to both lists and reported; a new bound one is stored locally
     * and handed to the reset check without being reported.
     */
    private void routeDevice(BLEScanDevBean bean) {
        if (bean.isBind && updateIfPresent(bean, bindDevices)) {
            return;
        }
        if (!bean.isBind && updateIfPresent(bean, unbindDevices)) {
            return;
        }
        if (!bean.isBind) {
            unbindDevices.add(bean);
            DeviceScanCache.INSTANCE.addNewScanDevBean(bean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
            sendDeviceResult(bean);
        } else {
            bindDevices.add(bean);
            ResetDeviceManager.INSTANCE.checkDeviceForReset(bean);
        }
    }

    /**
     * Category 100 maps to the single config type and 200 to the Wi-Fi type; any other category
     * leaves the config type unset. Product id is left out only when the device is both shared and
     * bound.
     */
    private synchronized void sendDeviceResult(BLEScanDevBean bean) {
        if (response == null) {
            return;
        }
        L.d(TAG, "onScanDeviceFound isShare = " + bean.isShare + ", isBind = " + bean.isBind);
        ScanDeviceBean deviceBean = new ScanDeviceBean();
        deviceBean.setId(bean.devUuId);
        deviceBean.setName("");
        deviceBean.setProviderName(BleConfigType.PROVIDER_SINGLE_BLE.getType());
        if (bean.category == 100) {
            deviceBean.setConfigType(BleConfigType.CONFIG_TYPE_SINGLE.getType());
        } else if (bean.category == 200) {
            deviceBean.setConfigType(BleConfigType.CONFIG_TYPE_WIFI.getType());
        }
        deviceBean.setUuid(bean.devUuId);
        deviceBean.setMac(bean.mac);
        if (!bean.isShare || !bean.isBind) {
            deviceBean.setProductId(bean.productId);
        }
        // Flag bits from high to low: share, product key, 5G support
        String is5gStr = bean.support5G ? "1" : "0";
        // The three bits are read as binary, for example shared, no product key and 5G support
        // give "101", which is 5.
        String isProductKey = bean.isProductKey ? "1" + is5gStr : "0" + is5gStr;
        String flagStr = bean.isShare ?  "1" + isProductKey : "0" + isProductKey;
        deviceBean.setFlag(Integer.parseInt(flagStr, 2));
        deviceBean.setIsbind(bean.isBind);
        response.onResult(deviceBean);
    }

    /**
     * Stops at the first entry with the same device UUID and returns true. When that entry's
     * address differs it calls copyObj with the new bean; otherwise the entry is left unchanged.
     */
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
     * Resets all per-scan state, including the shared DeviceScanCache, so devices from an earlier
     * scan are reported again.
     */
    public void startScan(LeScanSetting setting, TyBleScanResponse tyBleScanResponse) {
        scanSetting = setting;
        response = tyBleScanResponse;
        scanRequest.setDuration(setting.getTimeout());

        unbindDevices.clear();
        bindDevices.clear();
        seenRecords.clear();
        DeviceScanCache.INSTANCE.clearCache();
        L.d(TAG, "startScanWith startScanWith: request = " + scanRequest);
        TuyaBleScanner.newInstance(TuyaBaseSdk.getApplication()).addScanRequest(scanRequest);
    }

    /**
     * Builds a setting with only a timeout and a single scan type; every other setting field keeps
     * its builder default.
     */
    public void startScanWithType(int timeout, ScanType scanType, TyBleScanResponse tyBleScanResponse) {
        startScan(new LeScanSetting.Builder()
                .setTimeout(timeout)
                .addScanType(scanType)
                .build(), tyBleScanResponse);
    }

    /**
     * seenRecords is kept, so with the repeat filter on an identical advertisement from a cleared
     * device is still rejected and not reported again.
     */
    public void clearUnbindDevices() {
        unbindDevices.clear();
    }

    /**
     * Build a de-dup key for a raw BLE advertisement as a hex string.
     */
    public static String buildRecordKey(byte[] recordBytes) {
        // Falls back to the full bytes when truncation yields null; the key is null only when both
        // are null.
        byte[] bytes = ScanRecordParser.truncateRecord(255, recordBytes);
        if (bytes == null) {
            bytes = recordBytes;
        }
        if (bytes != null) {
            return HexStringUtil.bytesToHexString(bytes);
        }
        return null;
    }
}
