/*
 * Turns a schema property JSON string into a ValueSchemaBean through fastjson and always returns a
 * non-null bean.
 */
package com.tuya.smart.home.sdk.utils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.ValueSchemaBean;

/**
 * Reads the property JSON of a data point's schema into its typed bean.
 */
public class SchemaMapper {

    /** The range/step/scale/unit of a value data point ({"min":0,"max":1000,...}); an empty bean when there is none. */
    public static ValueSchemaBean toValueSchema(String property) {
        // A null input skips parsing, and a null parse result also ends in a fresh default bean,
        // so callers need no null check.
        ValueSchemaBean bean = property == null ? null : JSONObject.parseObject(property, ValueSchemaBean.class);
        return bean == null ? new ValueSchemaBean() : bean;
    }
}
