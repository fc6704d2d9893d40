/*
 * Static helpers with no state. validate only tries to parse the text as a JSON object.
 * markDpsUpdated wraps a report into the {devId, dps} message the SDK's device event dispatcher
 * takes as a protocol DP report. reportBindResult only logs.
 */
package com.tuya.sdk.bluetooth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.DeviceEventDispatcher;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Checks of data point JSON going to a BLE device, and the hand-over of the points a device
 * reported to the app's device listeners.
 */
public class DpValidator {
    public static final String TAG = "tyble_DpValidator";

    /**
     * Whether dps is a JSON object of data points; with logError a bad one is logged.
     */
    public static boolean validate(String devId, String dps, boolean logError) {
        // An exception while parsing and a parse yielding null both end in false, logged only when
        // logError is set; {"1":true} gives true.
        try {
            if (JSON.parseObject(dps) != null) {
                return true;
            }
        } catch (Exception e) {
            // not JSON
        }
        if (logError) {
            L.e(TAG, "invalid dps for " + devId + ": " + dps);
        }
        return false;
    }

    /**
     * The device reported dps (a JSON object): the SDK's device data and listeners get them as
     * a data point report of the device. fromCloud tells a report that came back from the cloud.
     */
    public static void markDpsUpdated(String devId, String dps, boolean fromCloud) {
        L.d(TAG, "markDpsUpdated devId = " + devId + ", fromCloud = " + fromCloud);
        JSONObject data = new JSONObject();
        data.put("devId", devId);
        // dps is stored as the text it came in as, not parsed, so the dispatcher receives exactly
        // what the device reported.
        data.put("dps", dps);
        TuyaHomeSdk.getDeviceEventDispatcher().onDeviceMessage(devId, DeviceEventDispatcher.PROTOCOL_DP_REPORT, data);
    }

    /** How the device took an unbind or factory reset it was sent: logged with the device. */
    public static void reportBindResult(String devId, boolean success, String errorMsg) {
        // Success is logged at info level; a failure is logged at error level with errorMsg.
        if (success) {
            L.i(TAG, "reportBindResult devId = " + devId + ": done");
        } else {
            L.e(TAG, "reportBindResult devId = " + devId + ": " + errorMsg);
        }
    }
}
