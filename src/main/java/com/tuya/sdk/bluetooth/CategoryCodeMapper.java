/*
 * Translates data point maps from numeric ids to the code names that schema parsers use. It also
 * normalises the categories found in mesh advertisements.
 */
package com.tuya.sdk.bluetooth;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps the data points of a dps JSON between their ids and their codes (the keys the schema
 * parsers look up).
 */
public class CategoryCodeMapper {

    /**
     * The dps JSON keyed by code instead of id ({"1":true} becomes {"switch_1":true}), in the
     * JSON's order; a key that is no schema's id stays as it is.
     */
    public static String getDpJson(Map<String, SchemaBean> schemaBeanMap, String dps) {
        // A LinkedHashMap keeps the JSON's key order through the conversion.
        Map<String, Object> raw = JSONObject.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        if (raw == null) {
            // A null or empty string parses to null, and the input is then returned unchanged.
            return dps;
        }
        Map<String, Object> coded = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : raw.entrySet()) {
            SchemaBean schemaBean = schemaBeanMap == null ? null : schemaBeanMap.get(entry.getKey());
            // A schema whose code is null keeps the id as key. When two ids share a code, the
            // later value overwrites the earlier one, but the key stays where it first appeared.
            String code = schemaBean != null && schemaBean.getCode() != null ? schemaBean.getCode() : entry.getKey();
            coded.put(code, entry.getValue());
        }
        return JSONObject.toJSONString(coded);
    }

    /**
     * A found node's category (the four hex digits its advertisement carries) as the cloud keeps a
     * mesh category: lowercase, "" when unknown.
     */
    public static String toMeshCategory(String category) {
        // Locale.ROOT keeps the lowering independent of the phone's language, so "0A1B" always
        // becomes "0a1b".
        return category == null ? "" : category.toLowerCase(java.util.Locale.ROOT);
    }

    /** The kind of a SIG mesh device's category ("01" light, "02" switch): see MeshUtils.swapEdgeChars. */
    public static String getCategoryCode(String category) {
        return MeshUtils.swapEdgeChars(category);
    }
}
