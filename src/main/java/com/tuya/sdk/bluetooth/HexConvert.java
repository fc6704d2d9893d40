/*
 * Adds one conversion to ByteUtil's: text to UTF-8 bytes.
 */
package com.tuya.sdk.bluetooth;

import java.nio.charset.StandardCharsets;

/** ByteUtil's conversions under the names the P4 security delegate calls them by. */
public class HexConvert extends ByteUtil {

    /** The string's characters as UTF-8 bytes (keys and ids go to the device as text). */
    public static byte[] stringToBytes(String value) {
        // Null gives an empty array; "ab" gives 2 bytes, and a non-ASCII character takes more than
        // one byte.
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }
}
