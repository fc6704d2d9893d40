package com.tuya.sdk.bluetooth;

/** ByteUtil's helpers under the name NormalDelegate calls them by. */
public class ByteArrayUtil extends ByteUtil {
}
