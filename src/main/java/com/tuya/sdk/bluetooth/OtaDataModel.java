/*
 * Cuts a firmware into numbered packages, moving an offset and a package index forward on each
 * nextPackage call. getProgress and getIndex read that same cursor, while getCrc always covers the
 * whole firmware whatever has been sent.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.ble.jni.BLEJniLib;

/**
 * The firmware of a V1 OTA run cut into packages: each package is [index (2, big-endian)][up to
 * PACKAGE_SIZE firmware bytes]; nextPackage gives null once all are out. The firmware's CRC and
 * length go into the finish frame.
 */
public class OtaDataModel {
    public static final int PACKAGE_SIZE = 16;
    private final byte[] firmware;
    private int index = 0;
    private int offset = 0;

    public OtaDataModel(byte[] firmware) {
        // A null firmware becomes empty, so nextPackage returns null at once and progress reads
        // 100.
        this.firmware = firmware == null ? new byte[0] : firmware;
    }

    public byte[] nextPackage() {
        if (offset >= firmware.length) {
            return null;
        }
        // For example, 40 bytes give packages with 16, 16 and 8 data bytes, indexed 0, 1 and 2;
        // after the second package, progress is 32 * 100 / 40 = 80.
        int len = Math.min(PACKAGE_SIZE, firmware.length - offset);
        byte[] pkg = new byte[2 + len];
        // Only the low 16 bits of index are written, so the numbering wraps after package 65535.
        pkg[0] = (byte) (index >> 8);
        pkg[1] = (byte) index;
        System.arraycopy(firmware, offset, pkg, 2, len);
        offset += len;
        index++;
        return pkg;
    }

    /** Percent of the firmware sent so far. */
    public int getProgress() {
        return firmware.length == 0 ? 100 : offset * 100 / firmware.length;
    }

    /** The number of packages sent so far. */
    public int getIndex() {
        return index;
    }

    public int getFirmwareLength() {
        return firmware.length;
    }

    public int getCrc() {
        return BLEJniLib.crc4otaPackage(firmware, firmware.length);
    }
}
