/*
 * Holds a firmware, its version and a send cursor. buildFileInfo describes the whole file, and
 * getStartOffset judges from the device's report how much can be skipped. setOffset moves the
 * cursor, and nextPacket cuts packets from that point until it returns null.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;

import java.nio.charset.StandardCharsets;

/**
 * The firmware of an OTA v3 run of the P4 security protocol: the file information the device
 * checks, the offset it resumes from and the data packets, each at most the size the device
 * allows (maxLimit). A packet is [type][index (2)][offset (4)][length (2)][data], big-endian.
 */
public class OtaDataSender {
    public static final int DEFAULT_PACKET_SIZE = 128;

    private final int otaType;
    private final byte[] data;
    private final String version;
    /**
     * Packet data is capped at 128 bytes until setMaxLimit sets the device's limit.
     */
    private int maxLimit = DEFAULT_PACKET_SIZE;
    private int offset;
    private int index;

    public OtaDataSender(int otaType, byte[] data, String version) {
        this.otaType = otaType;
        this.data = data == null ? new byte[0] : data;
        this.version = version == null ? "" : version;
    }

    public int getOtaType() {
        return otaType;
    }

    public int getIndex() {
        return index;
    }

    public int getPercent() {
        // Measures the bytes before the cursor, so a resumed run starts above 0; offset 256 of
        // 1000 reads 25.
        return data.length == 0 ? 100 : offset * 100 / data.length;
    }

    public void setMaxLimit(int maxLimit) {
        // Zero or negative limits are ignored, and the previous size is kept.
        if (maxLimit > 0) {
            this.maxLimit = maxLimit;
        }
    }

    public void setOffset(int offset) {
        // The value is clamped to the data length, so a larger offset makes nextPacket return null
        // at once; the packet index is not reset.
        this.offset = Math.max(0, Math.min(offset, data.length));
    }

    /** [type][version (UTF-8, 8 bytes, zero-padded)][length (4)][CRC32 (4)]. */
    public byte[] buildFileInfo(int type) {
        // The file info is 17 bytes: type 1, version 8, length 4 and CRC32 4; a longer version is
        // cut to 8 bytes.
        byte[] versionBytes = new byte[8];
        byte[] v = version.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(v, 0, versionBytes, 0, Math.min(8, v.length));
        byte[] info = ByteUtil.concat(new byte[]{(byte) type}, versionBytes);
        info = ByteUtil.concat(info, ByteUtil.intToBytes(data.length));
        return ByteUtil.concat(info, ByteUtil.intToBytes(ByteUtil.crc32(data)));
    }

    /** Where the run resumes: the bytes the device already holds, when their CRC32 matches; else 0. */
    public int getStartOffset(OTAFileRep fileRep) {
        int held = fileRep.alreadyLength;
        // A held length of 0, a length beyond the file, or a CRC32 mismatch sends the file from
        // the beginning.
        if (held > 0 && held <= data.length
                && ByteUtil.crc32(ByteUtil.subBytes(data, 0, held)) == fileRep.alreadyCRC32) {
            return held;
        }
        return 0;
    }

    /** The next data packet, or null when the whole file has been sent. */
    public byte[] nextPacket() {
        if (offset >= data.length) {
            return null;
        }
        // For example, 300 bytes at a limit of 128 give packets of 128, 128 and 44 data bytes. The
        // third header carries index 2, offset 256 and length 44, which is 9 header bytes in all.
        int len = Math.min(maxLimit, data.length - offset);
        byte[] head = new byte[]{(byte) otaType, (byte) (index >> 8), (byte) index};
        head = ByteUtil.concat(head, ByteUtil.intToBytes(offset));
        head = ByteUtil.concat(head, new byte[]{(byte) (len >> 8), (byte) len});
        byte[] packet = ByteUtil.concat(head, ByteUtil.subBytes(data, offset, len));
        offset += len;
        index++;
        return packet;
    }
}
