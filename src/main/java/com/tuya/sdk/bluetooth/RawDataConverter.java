/*
 * Scene and music values both go through toRawHex, so they are treated the same way; null yields
 * an empty string.
 */
package com.tuya.sdk.bluetooth;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A light's scene and music data points as the raw data point a SIG mesh node takes: hex digits.
 * Their values are hex already (the light's scene/music frames); anything else goes as the hex of
 * its UTF-8 bytes.
 */
public class RawDataConverter {

    public static String convertScene(String value) {
        return toRawHex(value);
    }

    /** A music data point without value sends empty raw data. */
    public static String convertMusic(String value) {
        return toRawHex(value);
    }

    private static String toRawHex(String value) {
        if (value == null) {
            return "";
        }
        // For example, "AB12" is taken as hex and returned as "ab12", while "abc" has an odd
        // length and becomes "616263". Text made only of hex letters, such as "cafe", is kept as
        // hex.
        if (value.length() % 2 == 0 && value.matches("[0-9a-fA-F]*")) {
            return value.toLowerCase(Locale.ROOT);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
