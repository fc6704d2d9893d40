/*
 * Static helpers around sending dps: checkDps validates a point map against the device's schema
 * before it is sent, and cacheDps stores the dps string per device id in a concurrent map. A later
 * string for the same device replaces the earlier one.
 */
package com.tuya.sdk.device;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Checks dps against the device's schema and keeps the last dps sent to each device. */
final class DpsCacheStore {
    private static final Map<String, String> LAST_SENT = new ConcurrentHashMap<>();

    private DpsCacheStore() {
    }

    /** Non-empty, and every dp id known to the device's schema (when the schema is known). */
    static boolean checkDps(String devId, Map<String, Object> dps) {
        // A null or empty map always fails.
        if (dps == null || dps.isEmpty()) {
            return false;
        }
        Map<String, SchemaBean> schema = TuyaHomeSdk.getDataInstance().getSchema(devId);
        // With no schema, any ids pass. Example: for a schema with ids "1" and "2", {"1":true}
        // passes and {"1":true,"9":0} fails on "9".
        if (schema == null || schema.isEmpty()) {
            return true;
        }
        for (String dpId : dps.keySet()) {
            if (!schema.containsKey(dpId)) {
                return false;
            }
        }
        return true;
    }

    static void cacheDps(String devId, String dps, Map<String, Object> map) {
        LAST_SENT.put(devId, dps);
    }
}
