/*
 * Registers devices with a schema in the SDK's local data. DpRequestBuilder then turns a JSON DP
 * command into per-point ids, types and payloads, which UpgradePacketCodec.buildPackages frames
 * into one byte array. Raw values are given as hex text. A value the schema does not allow yields
 * a request whose id list is null.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DpRequestBuilderTest {

    private static void addDevice(String devId) {
        DeviceBean dev = new DeviceBean();
        dev.setDevId(devId);
        // Point 1 is bool, 2 is value, 3 is an enum over low, mid and high, and 9 is raw.
        dev.setSchema("[{\"id\":\"1\",\"type\":\"obj\",\"schemaType\":\"bool\"},"
                + "{\"id\":\"2\",\"type\":\"obj\",\"schemaType\":\"value\"},"
                + "{\"id\":\"3\",\"type\":\"obj\",\"schemaType\":\"enum\",\"property\":\"{\\\"range\\\":[\\\"low\\\",\\\"mid\\\",\\\"high\\\"]}\"},"
                + "{\"id\":\"9\",\"type\":\"raw\"}]");
        TuyaHomeSdk.getDataInstance().putDevice(dev);
    }

    /** A DP command becomes, per data point, [dp id][type][length][value] (what is sent over BLE). */
    @Test
    public void dpCommandIsFramedPerDataPoint() {
        addDevice("ble1");
        DpRequestBuilder.DpRequest request = DpRequestBuilder.createDpRequest("ble1",
                "{\"1\":true,\"2\":25,\"3\":\"mid\",\"9\":\"0a1b\"}");
        assertEquals(Arrays.asList(1, 2, 3, 9), request.dpIds);
        assertEquals(Arrays.asList(1, 2, 4, 0), request.types);
        byte[] packet = UpgradePacketCodec.buildPackages(request.dpIds, request.types, request.payloads);
        // For point 2 the frame is id 2, type 2, length 4, then 25 as four big-endian bytes {0, 0,
        // 0, 25}. Point 3 sends type 4 and the index 1 of "mid" in one byte. Point 9 sends type 0
        // and the two bytes 0x0a, 0x1b parsed from "0a1b".
        assertArrayEquals(new byte[]{1, 1, 1, 1, 2, 2, 4, 0, 0, 0, 25, 3, 4, 1, 1, 9, 0, 2, 0x0a, 0x1b}, packet);
    }

    @Test
    public void valueOutsideItsSchemaGivesNoRequest() {
        addDevice("ble2");
        DpRequestBuilder.DpRequest request = DpRequestBuilder.createDpRequest("ble2", "{\"3\":\"max\"}");
        // "max" is outside the enum range, so dpIds is left null rather than an empty list.
        assertNull(request.dpIds);
    }
}
