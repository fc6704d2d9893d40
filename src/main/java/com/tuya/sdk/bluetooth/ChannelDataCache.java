/*
 * Stores BLE data points as JSON-serialized BatchDps strings in an MMKV string set under cacheKey
 * and uploads them through ReportUploader in batches of up to 100. cacheDps merges entries into
 * the stored set. flushCache reads and removes that set, then uploadToServer sends one batch; on
 * success it recurses with the remainder, and on failure it writes entries back. The key must be
 * set by setIds or switchCacheKey before caching, and the public mutators are synchronized on the
 * instance. Because entries live in a set, identical JSON strings collapse into one and their
 * order is not kept.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChannelDataCache {
    public static final String TAG = "tyble_ChannelData";
    public MMKVManager cacheStore;
    public String cacheKey;
    public ReportUploader reporter;
    public String devId;

    public ChannelDataCache() {
        cacheStore = new MMKVManager(TuyaBaseSdk.getApplication(), "ble_channel_cache_data_V2");
        reporter = new ReportUploader();
    }

    /**
     * Only sets the fields; unlike switchCacheKey it does not flush.
     */
    public void setIds(String cacheKey, String devId) {
        this.cacheKey = cacheKey;
        this.devId = devId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Entries already cached under the new key are uploaded immediately.
     */
    public synchronized void switchCacheKey(String key) {
        this.cacheKey = key;
        flushCache();
    }

    public synchronized void flushCache() {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        // An absent key yields an empty set, which ends the call without an upload.
        HashSet<String> unit_id_key_cache = (HashSet<String>) cacheStore.getStringSet(cacheKey, new HashSet<>());
        cacheStore.remove(cacheKey);
        if (unit_id_key_cache == null || unit_id_key_cache.size() <= 0) {
            return;
        }
        List<DataParseBean.BatchDps> dpsList = new ArrayList<>(unit_id_key_cache.size());
        for (String jsonStr : unit_id_key_cache) {
            // Parses each string back into a BatchDps, the reverse of the serialization in
            // cacheDps.
            DataParseBean.BatchDps batchDps = JSON.parseObject(jsonStr, DataParseBean.BatchDps.class);
            dpsList.add(batchDps);
        }
        // The full cached set is removed before the upload starts; a failed upload writes the
        // entries not yet uploaded back.
        uploadToServer(cacheKey, dpsList);

    }

    public void saveDpsToCache(int dpsTime, String dps) {
        DataParseBean.BatchDps batchDps = new DataParseBean.BatchDps();
        // A dpsTime of 0 means the current time in whole seconds, milliseconds divided by 1000 and
        // truncated.
        batchDps.setDpsTime(String.valueOf(dpsTime == 0 ? System.currentTimeMillis() / 1000 : dpsTime));
        batchDps.setDps(dps);
        L.d(TAG, "saveDpsToCache: batchDps = " + batchDps);
        List<DataParseBean.BatchDps> dpsList = new ArrayList<>();
        dpsList.add(batchDps);
        cacheDps(dpsList);
    }

    // Removes and returns up to 100 entries from the head of the list.
    private List<DataParseBean.BatchDps> takeBatch(List<DataParseBean.BatchDps> dpsList) {
        if (dpsList == null || dpsList.size() == 0) {
            return new ArrayList<>();
        }
        int len = dpsList.size() > 100 ? 100 : dpsList.size();
        List<DataParseBean.BatchDps> dpsList2 = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            DataParseBean.BatchDps batchDps = dpsList.remove(0);
            dpsList2.add(batchDps);
        }
        return dpsList2;
    }

    public synchronized void cacheDps(List<DataParseBean.BatchDps> dpsList) {
        if (dpsList == null || dpsList.size() == 0)
            return;

        HashSet<String> unit_id_key_unitDp = null;
        try {
            // The read is wrapped so that a failing read or a stored value of another type leaves
            // an empty set to start from.
            unit_id_key_unitDp = (HashSet<String>) cacheStore.getStringSet(cacheKey, new HashSet<String>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (unit_id_key_unitDp == null) {
            unit_id_key_unitDp = new HashSet<>();
        }
        for (DataParseBean.BatchDps bleDpBean : dpsList) {
            String jsonStr = JSON.toJSONString(bleDpBean);
            unit_id_key_unitDp.add(jsonStr);
        }
        // The whole merged set is written back, replacing the stored one.
        cacheStore.putStringSet(cacheKey, unit_id_key_unitDp);
    }

    public static void logTrace(ChannelDataCache cacheRes, String msg) {
        cacheRes.writeTrace(msg);
    }

    private void writeTrace(String msg) {
        BleLogRegistry.Logger.log(devId, msg);
    }

    public static void uploadVia(ChannelDataCache cache, String deviceId, List<DataParseBean.BatchDps> dpsList) {
        cache.uploadToServer(deviceId, dpsList);
    }

    // Uploads one batch; on success the remaining entries are uploaded next.
    private void uploadToServer(String deviceId, List<DataParseBean.BatchDps> dpsList) {
        L.d(TAG, "uploadToServer() called with: deviceId = [" + deviceId + "], dpsList = [" + dpsList.size() + "]");
        writeTrace("[cache] uploadToServer() called with: deviceId = [" + deviceId + "], dpsList = [" + dpsList.size() + "]");

        // takeBatch removes the batch from dpsList, so from here on dpsList holds only the entries
        // left over; both callbacks rely on this.
        List<DataParseBean.BatchDps> batch = takeBatch(dpsList);
        if (batch.size() == 0) {
            L.d(TAG, "[upload] data upload over");
            writeTrace("[upload] data upload over");
        } else {
            // The batch is sent as one JSON array string.
            String dps = JSON.toJSONString(batch);
            writeTrace("[upload] uploadToServer size = " + batch.size() + ", data = " + dps);
            reporter.upload(deviceId, deviceId, dps, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                    // A batch rejected with error code ILLEGAL is dropped; any other failure puts
                    // it back in the cache. The remaining entries go back too, and they are not
                    // uploaded in this pass.
                    if (!TextUtils.equals(bizResponse.getErrorCode(), "ILLEGAL")) {
                        cacheDps(batch);
                    }
                    cacheDps(dpsList);
                    logTrace(ChannelDataCache.this, "[upload][ERROR] size = " + batch.size() + ", " +
                            " msg = " + bizResponse.getErrorCode() + "  " + bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                    L.d(TAG, "upload bleDeviceDpReport  onSuccess " + result);
                    // Recursion drains the list batch by batch, e.g. 250 entries go as 100, 100
                    // and 50, then a call with an empty list logs that the upload is over.
                    uploadVia(ChannelDataCache.this, deviceId, dpsList);
                    logTrace(ChannelDataCache.this, "[upload][SUCCESS] upload size = " + batch.size() + "： upload result " + result);
                    L.d(TAG, "[upload][SUCCESS] upload size = " + batch.size() + "： upload result " + result);
                }
            });
        }
    }
}
