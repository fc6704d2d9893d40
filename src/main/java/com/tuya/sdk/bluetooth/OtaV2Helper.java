/*
 * Wraps BleUpgradeV2DataModel around a firmware held in memory. encodeAccess places the cursor
 * according to the device's access answer, and getPayload then returns the following blocks, sized
 * by setMaximum.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.OTA2AccessBean;

/**
 * The OTA 2.0 blocks of a firmware already in memory (BleUpgradeV2DataModel reads it from a file):
 * file info, resuming at what the device already holds, then blocks of the device's maximum size
 * from the index the device names.
 */
public class OtaV2Helper extends BleUpgradeV2DataModel {

    public OtaV2Helper(byte[] firmware) {
        // The superclass gets nulls, and firmware and md5 are set right after. So md5 always
        // matches the bytes given, and a null firmware becomes empty.
        super(null, null);
        this.firmware = firmware == null ? new byte[0] : firmware;
        this.md5 = UpgradePacketCodec.md5(this.firmware);
    }

    /** The next block, null once the whole firmware is sent. */
    public byte[] getPayload() {
        return getRequestPackage();
    }

    /** The file info of the firmware after its file type byte. */
    public byte[] buildPacket(int firmwareType) {
        return ByteUtils.concatBytes(new byte[]{(byte) firmwareType}, buildPackageFileInfo(""));
    }

    /** Resumes where the device's access answer allows; the bytes still to send. */
    public int encodeAccess(OTA2AccessBean accessBean) {
        int offset = findResumeIndex(accessBean);
        seekToOffset(offset);
        // For example, if findResumeIndex gives 400 for a 1000-byte firmware, the cursor moves to
        // 400 and 600 is returned.
        return firmware.length - offset;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMaximum(int maximum) {
        setPacketSize(maximum);
    }
}
