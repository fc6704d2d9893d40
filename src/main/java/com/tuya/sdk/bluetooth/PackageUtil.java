/*
 * Adds to BleDataUtils a join of a command's request packages, kept in list order, into one byte
 * array.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.RequestPackage;

import java.util.ArrayList;
import java.util.List;

/** BleDataUtils' helpers, and the frames of a command joined into the bytes of one request. */
public class PackageUtil extends BleDataUtils {
    public static byte[] toPayload(List<RequestPackage> packages) {
        List<byte[]> parts = new ArrayList<>();
        // A null list yields the join of no parts.
        if (packages != null) {
            for (RequestPackage p : packages) {
                parts.add(p.getData());
            }
        }
        return ByteUtils.concatBytesList(parts);
    }
}
