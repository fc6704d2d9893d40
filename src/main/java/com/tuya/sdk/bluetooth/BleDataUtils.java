/*
 * Unpacks lists into plain arrays: request packages into their data byte arrays, and boxed
 * integers into an int array.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.RequestPackage;

import java.util.List;

public class BleDataUtils {
    public static byte[][] toByteArrays(List<RequestPackage> list) {
        // Null or empty input yields an outer array of length zero; each slot holds whatever
        // getData returns.
        if (list == null || list.size() == 0) {
            return new byte[0][];
        }
        int length = list.size();
        byte[][] bytes = new byte[length][];
        for (int i = 0; i < list.size(); i++) {
            byte[] data = list.get(i).getData();
            bytes[i] = data;
        }
        return bytes;
    }


    public static int[] toIntArray(List<Integer> list) {
        // list must be non-null with no null elements, since each Integer is unboxed.
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }
}
