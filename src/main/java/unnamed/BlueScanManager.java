/*
 * Runs a Bluetooth LE scan through TuyaHomeSdk's BLE operator and reports each newly seen device
 * to an OnScanCallback, together with its product name and icon. startScan stores the scan types
 * and the callback before it starts the scan. Each scan result is checked by id against
 * scannedDevices. A new device is added to that list, and its product info is requested from
 * ProductInfoBusiness. Both the success and the failure reply of that request end in
 * notifyDeviceFound, so a device is reported even when the lookup fails. stopScan ends the scan
 * and empties the list.
 */
package unnamed;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.bluescan.bean.TyNewProductInfo;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.List;

public class BlueScanManager {

    private static final String TAG = "BlueScanManager";

    /**
     * Set by startScan and read by notifyDeviceFound. startScan stores it before the scan starts,
     * so it is in place before any product reply arrives.
     */
    private OnScanCallback callback;

    /**
     * Devices already accepted in the current scan, matched by getId in isDuplicate and emptied by
     * stopScan.
     */
    private List<ScanDeviceBean> scannedDevices;

    /**
     * Replaced by startScan and read by buildScanSetting, so startScan must assign it before
     * building the setting.
     */
    private List<ScanType> scanTypes;

    private ProductInfoBusiness productFetcher;

    private BlueScanManager() {
        scannedDevices = new ArrayList<>();
        scanTypes = new ArrayList<>();
        productFetcher = new ProductInfoBusiness();
    }

    public static BlueScanManager newInstance() {
        return new BlueScanManager();
    }

    /**
     * Linear search comparing ids with equals, where an empty list means nothing is a duplicate.
     * Example: once a device with id A is stored, a later result with id A returns true and is
     * dropped without a second product lookup.
     */
    private boolean isDuplicate(ScanDeviceBean device) {
        if (scannedDevices != null && !scannedDevices.isEmpty()) {
            for (ScanDeviceBean deviceBean : scannedDevices) {
                if (deviceBean.getId().equals(device.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null or empty scanTypes returns without scanning, and the previous types and callback are
     * left unchanged.
     */
    public void startScan(List<ScanType> scanTypes, long scanTime, OnScanCallback callback) {
        if (scanTypes == null || scanTypes.isEmpty()) {
            return;
        }
        // Must come before buildScanSetting below, because that method reads this field rather
        // than the parameter.
        this.scanTypes = scanTypes;
        this.callback = callback;
        L.d(TAG, "------------- startBlueScan --------------");
        TuyaHomeSdk.getBleOperator().startLeScan(buildScanSetting(scanTime), new TyBleScanResponse() {
            @Override
            public void onResult(final ScanDeviceBean scanDeviceBean) {
                L.d(TAG, "scan device onResult: " + scanDeviceBean.toString());
                // The scanner may deliver the same device several times; only the first result for
                // an id is stored and looked up.
                if (!isDuplicate(scanDeviceBean)) {
                    scannedDevices.add(scanDeviceBean);
                    fetchProductInfo(scanDeviceBean);
                }
            }
        });
    }

    private LeScanSetting buildScanSetting(long scanTime) {
        LeScanSetting.Builder builder = new LeScanSetting.Builder();
        builder.setRepeatFilter(true);
        // The timeout has a floor of 60000: a scanTime of 30000 becomes 60000, while 90000 stays
        // 90000.
        builder.setTimeout(scanTime < 60000 ? 60000 : scanTime);
        for (ScanType scanType : scanTypes) {
            builder.addScanType(scanType);
        }
        L.d(TAG, "scanType List : " + scanTypes.size());
        return builder.build();
    }

    private void fetchProductInfo(final ScanDeviceBean device) {
        productFetcher.requestProductInfo(device, new Business.ResultListener<TyNewProductInfo>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TyNewProductInfo productInfoBean, String s) {
                L.d(TAG, "onFailure: " + businessResponse.getErrorMsg());
                // On failure the device is still reported, with empty strings for name and icon.
                notifyDeviceFound(device, "", "");
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TyNewProductInfo productInfoBean, String s) {
                L.d(TAG, "onSuccess: " + productInfoBean.toString());
                notifyDeviceFound(device, productInfoBean.getName(), productInfoBean.getIcon());
            }
        });

    }

    /**
     * synchronized so that replies handled concurrently on this instance reach the callback one at
     * a time.
     */
    private synchronized void notifyDeviceFound(ScanDeviceBean device, String productName, String productIcon) {
        TyDiscoverDeviceData scanData = new TyDiscoverDeviceData(device, productName, productIcon);
        callback.onDeviceFound(scanData);
    }

    /**
     * Emptying the list lets devices found in this scan be reported again by the next startScan.
     * The callback and scan types are kept.
     */
    public void stopScan() {
        TuyaHomeSdk.getBleOperator().stopLeScan();
        L.d(TAG, "------------- stopBlueScan --------------");
        if (scannedDevices != null) {
            scannedDevices.clear();
            L.d(TAG, "------------- clearData --------------");
        }
    }

}
