/*
 * Tests single bits of an int flag word: each method masks one bit (1, 2, 4 or 8) and reports
 * whether it is set.
 */
package com.tuya.sdk.bluetooth;

/**
 * Because each mask is a single positive bit, the result is the same for negative inputs: a set
 * sign bit alone gives false.
 */
public class MeshFlagUtils {
    public static boolean hasFlag4(int flag) {
        return (flag & 0x00000004) > 0;
    }

    public static boolean hasFlag8(int flag) {
        return (flag & 0x00000008) > 0;
    }

    public static boolean hasFlag2(int flag) {
        return (flag & 0x00000002) > 0;
    }

    public static boolean hasFlag1(int flag) {
        return (flag & 0x00000001) > 0;
    }

}
