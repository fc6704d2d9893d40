/*
 * Checks data point values against a device's schema before they are sent. validateValues looks up
 * the device through ModuleBusiness and tests only those values whose dp id appears in the schema
 * map. Each such value goes to isValidValue, which picks its rule from the schema's type first and
 * from its schema type second.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.bean.EnumSchemaExBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

/**
 * Checks data point values against the device's schema before they are framed: bool takes a
 * Boolean, value an Integer, string a String, enum one of its range, raw a hex string.
 */
public class SchemaValidator {
    public static final String TAG = "tyble_SchemaValidator";

    /**
     * False when the device is unknown or a value of a data point in its schema is not valid;
     * data points the schema lacks are left to the caller.
     */
    public static boolean validateValues(String devId, Map<String, Object> dps) {
        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
        // With no device or no schema map nothing can be checked, so the whole map is refused.
        if (deviceBean == null || deviceBean.getSchemaMap() == null) {
            return false;
        }
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            SchemaBean schemaBean = deviceBean.getSchemaMap().get(entry.getKey());
            // The first invalid value ends the check; an empty map passes.
            if (schemaBean != null && !isValidValue(schemaBean, entry.getKey(), entry.getValue())) {
                L.e(TAG, "invalid value of dp " + entry.getKey() + ": " + entry.getValue());
                return false;
            }
        }
        return true;
    }

    public static boolean isValidValue(SchemaBean schemaBean, String dpId, Object value) {
        if (value == null) {
            return false;
        }
        // The raw type is checked before the schema type. The value's text must be an even number
        // of hex digits: "0a1B" passes, "abc" fails, and an empty string passes.
        if (TextUtils.equals(schemaBean.getType(), DataTypeEnum.RAW.getType())) {
            String hex = String.valueOf(value);
            return hex.length() % 2 == 0 && hex.matches("[0-9a-fA-F]*");
        }
        String schemaType = schemaBean.getSchemaType();
        if ("bool".equals(schemaType)) {
            return value instanceof Boolean;
        } else if ("value".equals(schemaType)) {
            // Only a boxed Integer counts, so a Long or a Double fails even when it holds a whole
            // number.
            return value instanceof Integer;
        } else if ("string".equals(schemaType)) {
            return value instanceof String;
        } else if ("enum".equals(schemaType)) {
            // The enum's range is parsed from the schema's property JSON on every call. The value
            // passes only if the range's contains finds an equal entry.
            EnumSchemaExBean bean = JSONObject.parseObject(schemaBean.getProperty(), EnumSchemaExBean.class);
            return bean != null && bean.getRange() != null && bean.getRange().contains(value);
        }
        // Any other schema type fails.
        return false;
    }
}
