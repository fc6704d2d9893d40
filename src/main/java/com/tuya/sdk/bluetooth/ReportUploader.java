/*
 * Each method builds ApiParams for one cloud API at version 1.0 and sends it asynchronously. The
 * devId set through setDevId is used only by getTime; the other calls take the device id as an
 * argument.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Uploads what BLE devices report to the cloud: one report of data points, or a batch of cached
 * reports (a JSON array of {dpsTime, dps}).
 */
public class ReportUploader extends Business {
    /**
     * API_DP_REPORT and API_DP_BATCH_REPORT back the two upload overloads.
     */
    public static final String API_DP_REPORT = "tuya.m.device.ble.dp.report";
    public static final String API_DP_BATCH_REPORT = "tuya.m.device.ble.dp.batch.report";
    public static final String API_LIST_BY_TOKEN = "tuya.m.device.list.token";
    public static final String API_WIFI_CONFIG_REPORT = "tuya.m.device.ble.wifi.config.report";
    public static final String API_TIME_GET = "tuya.p.time.get";

    /** The device the reports are about, once a pairing found it. */
    private String devId;

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /** The gateway devices activated with a token key (see queryConfigDevices). */
    public void requestConfigDevice(String tokenKey, ResultListener<com.tuya.smart.interior.config.bean.ConfigDevResp> listener) {
        // Only forwards to queryConfigDevices with the token key.
        queryConfigDevices(tokenKey, listener);
    }

    /** The cloud's current time in seconds, asked for the device once it is known. */
    public void getTime(ResultListener<Long> listener) {
        ApiParams params = new ApiParams(API_TIME_GET, "1.0");
        // Without a device set, the time request goes out with no devId at all.
        if (devId != null) {
            params.putPostData("devId", devId);
        }
        // The answer is parsed as a Long and passed to the listener.
        asyncRequest(params, Long.class, listener);
    }

    /** The devices activated with a pairing token (the token's 8-character key). */
    public void queryConfigDevices(String token, ResultListener<com.tuya.smart.interior.config.bean.ConfigDevResp> listener) {
        ApiParams params = new ApiParams(API_LIST_BY_TOKEN, "1.0");
        params.putPostData("token", token);
        asyncRequest(params, com.tuya.smart.interior.config.bean.ConfigDevResp.class, listener);
    }

    /** Tells the cloud the device got its Wi-Fi credentials over BLE. */
    public void reportDevice(String devId) {
        ApiParams params = new ApiParams(API_WIFI_CONFIG_REPORT, "1.0");
        params.putPostData("devId", devId);
        // Sent without a listener, so its result is not reported back.
        asyncRequest(params);
    }

    /**
     * Posts one report: the dps text, its time as an int, and a source code; the listener gets the
     * cloud's boolean answer.
     */
    public void upload(String devId, String dps, int dpsTime, int source, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_DP_REPORT, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("dps", dps);
        params.putPostData("dpsTime", dpsTime);
        params.putPostData("source", source);
        asyncRequestBoolean(params, listener);
    }

    /**
     * Posts cached reports as one dpsList string, with the device uuid, through the batch API.
     */
    public void upload(String devId, String uuid, String batchDps, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_DP_BATCH_REPORT, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("uuid", uuid);
        params.putPostData("dpsList", batchDps);
        asyncRequestBoolean(params, listener);
    }
}
