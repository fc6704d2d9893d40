package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Uploads what BLE devices report to the cloud: one report of data points, or a batch of cached
 * reports (a JSON array of {dpsTime, dps}).
 */
public class ReportUploader extends Business {
    public static final String API_DP_REPORT = "tuya.m.device.ble.dp.report";
    public static final String API_DP_BATCH_REPORT = "tuya.m.device.ble.dp.batch.report";

    public void upload(String devId, String dps, int dpsTime, int source, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_DP_REPORT, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("dps", dps);
        params.putPostData("dpsTime", dpsTime);
        params.putPostData("source", source);
        asyncRequestBoolean(params, listener);
    }

    public void upload(String devId, String uuid, String batchDps, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_DP_BATCH_REPORT, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("uuid", uuid);
        params.putPostData("dpsList", batchDps);
        asyncRequestBoolean(params, listener);
    }
}
