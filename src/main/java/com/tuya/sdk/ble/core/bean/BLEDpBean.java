/*
 * Carries one reported data point and turns its bytes into a Java value according to its type.
 * Enum points need the schema, so getDpValueEnum takes the point's SchemaBean and uses the first
 * byte as an index into the range parsed from the schema's property JSON. Every other type goes
 * through getDpValueExceptEnum.
 */
package com.tuya.sdk.ble.core.bean;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One data point a BLE device reported: id, type (0 raw, 1 bool, 2 value, 3 string, 4 enum,
 * the codes used when sending) and its bytes.
 */
public class BLEDpBean {
    private int id;
    private int type;
    /**
     * Starts empty, so the no-argument bean never holds a null array; the three-argument
     * constructor stores its array as given.
     */
    private byte[] data = new byte[0];

    public BLEDpBean() {
    }

    public BLEDpBean(int id, int type, byte[] data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * raw: hex text; bool: first byte non-zero; value: big-endian signed integer; string: UTF-8
     * text; anything else null.
     */
    public Object getDpValueExceptEnum() {
        switch (type) {
            case 0:
                return HexUtil.bytesToHexString(data);
            case 1:
                // Empty data counts as false.
                return data.length > 0 && data[0] != 0;
            case 2:
                int value = 0;
                for (byte b : data) {
                    // Each byte shifts in unsigned: {0x01, 0x2C} gives 300, four 0xFF bytes give
                    // -1, and with more than four bytes only the last four remain.
                    value = (value << 8) | (b & 0xFF);
                }
                return value;
            case 3:
                return new String(data, StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    /** The enum value at the index the device sent; null outside the schema's range. */
    public Object getDpValueEnum(SchemaBean schemaBean) {
        EnumSchemaExBean bean = JSONObject.parseObject(schemaBean.getProperty(), EnumSchemaExBean.class);
        if (bean == null || data.length == 0) {
            return null;
        }
        List<String> range = bean.getRange();
        // Only the first byte is the index, read unsigned; with range [low, mid, high], a 2 gives
        // "high" and a 3 gives null.
        int index = data[0] & 0xFF;
        return range != null && index < range.size() ? range.get(index) : null;
    }
}
