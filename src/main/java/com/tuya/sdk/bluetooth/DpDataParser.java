/*
 * Walks the byte array with one cursor, one record at a time. Each record's data points are
 * decoded through DpsReportRep into a JSON object keyed by data point id. That object becomes one
 * timed batch entry of the returned DataParseBean. The device's schema is looked up once by devId
 * and is needed only for type 4 points. A null array gives an empty batch list, never null.
 */
package com.tuya.sdk.bluetooth;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the history data a device sent over the bulk channel: records of [time in seconds (4)]
 * [length (2)][data points as in a DP report], big-endian, into the data points of each time
 * (values as the device's schema reads them). A cut record ends the reading.
 */
public class DpDataParser {
    public static final String TAG = "tyble_DpDataParser";

    public static DataParseBean parse(String devId, String dataId, byte[] data) {
        DataParseBean bean = new DataParseBean();
        bean.batchDps = new ArrayList<>();
        DeviceBean device = ModuleBusiness.INSTANCE.getDeviceBean(devId);
        // A missing device or schema gives an empty map, so type 4 points are dropped rather than
        // failing.
        Map<String, SchemaBean> schema = device == null || device.getSchemaMap() == null
                ? new HashMap<>() : device.getSchemaMap();
        int pos = 0;
        // At least a 6-byte header must remain. With 10 bytes, pos 0 passes; after a 9-byte
        // record, pos 9 stops the loop because 15 > 10.
        while (data != null && pos + 6 <= data.length) {
            // Masking keeps times at or above 2^31 positive, so bytes 80 00 00 00 give 2147483648.
            long time = ByteUtils2.bytesToIntBigEndian(data, pos) & 0xFFFFFFFFL;
            // The length is two unsigned bytes, high byte first: 01 02 gives 258.
            int len = (data[pos + 4] & 0xFF) << 8 | data[pos + 5] & 0xFF;
            // A record claiming more bytes than remain is logged and ends the walk; batches
            // already built are kept.
            if (pos + 6 + len > data.length) {
                L.e(TAG, "record cut at " + pos + " of " + dataId);
                break;
            }
            DpsReportRep rep = new DpsReportRep(ByteUtil.subBytes(data, pos + 6, len));
            // The cursor moves past header and body before the points are read, so a record with
            // no usable points still advances.
            pos += 6 + len;
            JSONObject dps = new JSONObject();
            for (BLEDpBean dp : rep.bleDpResponseBean.getDpList()) {
                SchemaBean schemaBean = schema.get(String.valueOf(dp.getId()));
                // Type 4 points are read through the schema bean for their id. A null value from
                // either branch is skipped below.
                Object value = dp.getType() == 4 ? (schemaBean == null ? null : dp.getDpValueEnum(schemaBean))
                        : dp.getDpValueExceptEnum();
                if (value != null) {
                    dps.put(String.valueOf(dp.getId()), value);
                }
            }
            // Only records with at least one point add a batch; the time is stored as decimal
            // seconds text.
            if (!dps.isEmpty()) {
                DataParseBean.BatchDps batch = new DataParseBean.BatchDps();
                batch.setDpsTime(String.valueOf(time));
                batch.setDps(dps.toJSONString());
                bean.batchDps.add(batch);
            }
        }
        return bean;
    }
}
