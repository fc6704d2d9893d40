/*
 * Collects the big-endian encodings, list joining, and hex and UTF-8 text of the mesh commands,
 * mostly forwarding to ByteConverter2, ByteUtils and HexFormatter. It also reads the phone's time
 * zone offset.
 */
package com.tuya.sdk.bluetooth;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;

/**
 * Byte helpers of the mesh commands (big-endian numbers).
 */
public class ByteUtils4 {

    public static byte[] intToBytesBigEndian(int value) {
        return ByteConverter2.toBigEndianIntBytes(value);
    }

    public static byte[] shortToBytesBigEndian(int value) {
        return ByteConverter2.toBigEndianShortBytes(value);
    }

    public static byte[] concatByteList(List<byte[]> list) {
        return ByteUtils.concatBytesList(list);
    }

    /** The phone's time zone offset in hundredths of an hour (UTC+5:30 gives 550). */
    public static float getTimeZoneOffsetPercent() {
        // getOffset at the current instant includes any daylight saving then in effect, so the
        // result changes when daylight saving starts or ends.
        int offsetMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // Dividing milliseconds by 36000 gives hundredths of an hour: UTC-8 is -28800000 ms and
        // gives -800.
        return offsetMillis / 36000f;
    }

    public static String bytesToHexString(byte[] data) {
        return HexFormatter.toHexString(data);
    }

    public static byte[] hexStringToBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }

    public static String utf8BytesToString(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
