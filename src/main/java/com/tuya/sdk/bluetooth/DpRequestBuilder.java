/*
 * Turns a JSON map of data-point values into three parallel lists for a Bluetooth request: ids,
 * type codes and byte payloads. The main builder checks the device and values, then fetches the
 * device's schema map. It walks the map in input order and picks an encoder for each key by its
 * schema type. Keys with no schema, or with a type that no branch handles, are dropped, so the
 * three lists stay aligned by index.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.ble.core.bean.EnumSchemaExBean;
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DpRequestBuilder {

    public static class DpIdList {
        public List<Integer> ids;
    }

    public static class DpRequest {
        public List<Integer> dpIds;
        public List<Integer> types;
        public List<RequestPackage> payloads;
    }

    /**
     * Passes queue 2, so integer values go through IntCodec.intToBytes rather than the queue-zero
     * encoder.
     */
    public static DpRequest createDpRequest(String devId, String dps) {
        return createDpRequestByType(2, devId, dps);
    }

    public static RequestPackage hexStringPackage(Object value) {
        return new RequestPackage(HexUtil.hexStringToBytes(String.valueOf(value)));
    }

    public static RequestPackage stringBytesPackage(Object value) {
        byte[] bytes = ByteCodec.stringToBytes(String.valueOf(value));
        return new RequestPackage(bytes);
    }

    // dp type codes: 0 raw, 1 bool, 2 value, 3 string, 4 enum
    public static DpRequest createDpRequestByType(int queueId, String devId, String dps) {
        DpValidator.validate(devId, dps, true);
        DpRequest dpRequest = new DpRequest();

        // Parsing into a LinkedHashMap keeps the key order of the dps string, and that order fixes
        // the order of the output lists.
        LinkedHashMap<String, Object> paramMap = JSONObject.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        // On a null parse or failed validation, the returned DpRequest has null lists, not empty
        // ones, so callers must check for null.
        if (paramMap == null || !SchemaValidator.validateValues(devId, paramMap)) return dpRequest;

        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
        if (deviceBean == null) {
            return dpRequest;
        }
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();

        List<Integer> dpIds = new ArrayList<>();
        List<Integer> dpTypes = new ArrayList<>();
        List<RequestPackage> payloads = new ArrayList<>();

        Set<Map.Entry<String, Object>> entries = paramMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            Object value = entry.getValue();

            SchemaBean schemaBean = schemaMap.get(key);
            if (schemaBean == null) {
                continue;
            }

            // Integer.valueOf throws NumberFormatException if a schema key is not numeric.
            dpIds.add(Integer.valueOf(key));

            if (TextUtils.equals(schemaBean.getType(), DataTypeEnum.OBJ.getType())) {
                String schemaType = schemaBean.getSchemaType();
                // A null schema type makes this switch throw NullPointerException.
                switch (schemaType) {
                    case "value":
                        dpTypes.add(2);
                        payloads.add(integerPackage(queueId, value));
                        break;
                    case "string":
                        payloads.add(stringBytesPackage(value));
                        dpTypes.add(3);
                        break;
                    case "enum":
                        payloads.add(enumPackage(schemaBean, value));
                        dpTypes.add(4);
                        break;
                    case "bool":
                        dpTypes.add(1);
                        payloads.add(boolPackage(value));
                        break;
                    default:
                        break;
                }

            } else if (TextUtils.equals(schemaBean.getType(), DataTypeEnum.RAW.getType())) {
                dpTypes.add(0);
                payloads.add(hexStringPackage(value));
            }
            // The id is added before any branch runs, so it is removed when no type was added for
            // it. Example: two matched keys, then an object key with an unhandled schema type,
            // leave 3 ids and 2 types, and the third id is dropped.
            if (dpTypes.size() < dpIds.size()) {
                dpIds.remove(dpIds.size() - 1);
            }
        }

        dpRequest.dpIds = dpIds;
        dpRequest.types = dpTypes;
        dpRequest.payloads = payloads;
        return dpRequest;
    }

    /**
     * The value must be an Integer; a Long or Double from the JSON parse throws
     * ClassCastException.
     */
    public static RequestPackage integerPackage(int queueId, Object value) {
        byte[] bytes;
        if (queueId == 0) {
            bytes = IntCodec.intToBytesForQueueZero((Integer) value);
        } else {
            bytes = IntCodec.intToBytes((Integer) value);
        }
        return new RequestPackage(bytes);
    }

    public static RequestPackage boolPackage(Object value) {
        RequestPackage pack = new RequestPackage(1);
        byte[] value1 = pack.getData();
        // The value must be a Boolean; true is stored as 1 and false as 0 in a one-byte payload.
        value1[0] = (byte) (((Boolean) value) ? 1 : 0);
        return pack;
    }

    public static RequestPackage enumPackage(SchemaBean schemaBean, Object value) {
        EnumSchemaExBean enumSchemaExBean = JSONObject.parseObject(schemaBean.getProperty(), EnumSchemaExBean.class);
        ArrayList<String> el = new ArrayList<>();
        el.addAll(enumSchemaExBean.getRange());
        // The value is matched against the schema's range list. With range ["low","mid","high"],
        // "mid" gives 1. A value not in the list gives -1, which is stored as the byte 0xFF.
        // Indexes above 255 lose their high bits when cast to byte.
        int index = el.indexOf(value);
        RequestPackage pack = new RequestPackage(1);
        byte[] value1 = pack.getData();
        value1[0] = (byte) index;
        return pack;
    }
}
