/*
 * Serves segment data from a wrapped DataProvider and turns device frames into parsed replies.
 * parse collects frames across calls in received, receiveLength and receiveSlot. Frame 0 opens a
 * message and resets the buffer; later frames append to it until the declared length is held. The
 * whole message is then decrypted with the segment that the key slot names.
 * BleControllerBase.parse turns the plaintext into a Ret, and readReps maps the payload after it
 * to a typed Reps by function code.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.packet.bean.BigDataClearRep;
import com.tuya.sdk.ble.core.packet.bean.BigDataSummaryRep;
import com.tuya.sdk.ble.core.packet.bean.BulkDataRep;
import com.tuya.sdk.ble.core.packet.bean.BulkDataSummaryRep;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.DpsSendRep;
import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.sdk.ble.core.packet.bean.OTAOffsetRep;
import com.tuya.sdk.ble.core.packet.bean.OTAResultRep;
import com.tuya.sdk.ble.core.packet.bean.OTASendRep;
import com.tuya.sdk.ble.core.packet.bean.OTAStartRep;
import com.tuya.sdk.ble.core.packet.bean.PairRep;
import com.tuya.sdk.ble.core.packet.bean.Reps;
import com.tuya.sdk.ble.core.packet.bean.ResetRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth1Rep;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth2Rep;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth3Rep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class ForwardingByteSource extends ByteSource {

    /**
     * Every segment lookup goes to this provider, including the decryption key that parse asks
     * for.
     */
    public DataProvider source;

    public ForwardingByteSource(DataProvider dataProvider) {
        this.source = dataProvider;
    }

    /**
     * Returns the data of the given segment as supplied by the wrapped provider.
     *
     * @param segmentCode
     * @return octet array with data.
     */
    @Override
    public byte[] getSegment(int segmentCode) {
        return this.source.getSegment(segmentCode);
    }

    // ---- the P4 security protocol's messages (the v2 message, see BleRequest) ----

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * -1 while no message is open; it is set from frame 0 and cleared once a message completes.
     */
    private int receiveLength = -1;
    /**
     * Key slot taken from frame 0, used as the segment code of the decryption key.
     */
    private int receiveSlot;

    /**
     * A frame the device notified ([index][length and key slot << 4 in frame 0] then data); the
     * message read into a Ret once it is whole and opened with its key slot's key, else null.
     */
    public Ret parse(byte[] frame) {
        if (frame == null || frame.length == 0) {
            return null;
        }
        // A one-element array lets readVarint advance a read position shared with this method.
        int[] pos = {0};
        // Index 0 opens a new message and drops any partial one. Other indexes are read only to
        // skip them and are not checked against earlier ones.
        if (readVarint(frame, pos) == 0) {
            receiveLength = readVarint(frame, pos);
            if (pos[0] >= frame.length) {
                return null;
            }
            // Upper four bits of the flag byte, e.g. 0x30 gives slot 3.
            receiveSlot = (frame[pos[0]++] >> 4) & 0x0F;
            received.reset();
        }
        // A frame that arrives while no message is open yields null.
        if (receiveLength < 0) {
            return null;
        }
        received.write(frame, pos[0], frame.length - pos[0]);
        if (received.size() < receiveLength) {
            return null;
        }
        // Bytes beyond the declared length are cut off, e.g. 25 collected against 20 keeps the
        // first 20.
        byte[] whole = ByteUtils.copyFrom(received.toByteArray(), 0, receiveLength);
        received.reset();
        // After this reset, the next message must again begin with frame 0.
        receiveLength = -1;
        byte[] plain = BytesCrypto.decryptBytes(whole, getSegment(receiveSlot));
        Ret ret = BleControllerBase.parse(plain);
        if (ret != null) {
            // The payload length is big-endian in plaintext bytes 10 and 11, and the payload
            // starts at byte 12; e.g. 0x00 0x0B gives 11 bytes.
            int length = (plain[10] & 0xFF) << 8 | plain[11] & 0xFF;
            ret.reps = readReps(ret.code, ByteUtils2.subBytes(plain, 12, length));
        }
        return ret;
    }

    /**
     * Reads little-endian 7-bit groups, at most four bytes, stopping at a byte with a clear high
     * bit or at the array end. pos is left after the last byte read. E.g. 0x96 0x01 gives 22 + 128
     * = 150.
     */
    private static int readVarint(byte[] data, int[] pos) {
        int value = 0;
        for (int shift = 0; pos[0] < data.length && shift < 28; shift += 7) {
            int b = data[pos[0]++] & 0xFF;
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }

    /**
     * Unsigned big-endian 16-bit value at i and i + 1, e.g. 0x01 0x2C gives 300.
     */
    private static int u16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | d[i + 1] & 0xFF;
    }

    /**
     * Hex of the bytes from position from to the end; the security auth steps use it for their
     * values.
     */
    private static String hexFrom(byte[] d, int from) {
        return ByteUtil.bytesToHexString(ByteUtil.subBytes(d, from, d.length - from));
    }

    /** The payload of a message by its code; a payload too short for it does not parse. */
    public static Reps readReps(int code, byte[] d) {
        // A null payload counts as length 0, so every case that checks n takes its short branch.
        int n = d == null ? 0 : d.length;
        switch (code) {
            case BleFunctionCodes.DEVICE_INFO: {
                // [device version (2)][protocol version (2)][flags][srand (6)][auth key]; flags: bit 0
                // bound, 1 new auth key, 2 needs the certificate handshake, 3 needs the server check
                DeviceInfoRep r = new DeviceInfoRep();
                if (n >= 11) {
                    // Versions read as major.minor, e.g. bytes 1 and 2 give "1.2". The auth key is
                    // the UTF-8 text of everything from byte 11.
                    r.deviceVersion = (d[0] & 0xFF) + "." + (d[1] & 0xFF);
                    r.protocolVersion = (d[2] & 0xFF) + "." + (d[3] & 0xFF);
                    r.flag = d[4] & 0xFF;
                    r.isBind = (r.flag & 1) != 0;
                    r.newAuthKey = (r.flag & 2) != 0;
                    r.v4NeedAuth = (r.flag & 4) != 0;
                    r.v4NeedServerAuth = (r.flag & 8) != 0;
                    r.srand = ByteUtil.subBytes(d, 5, 6);
                    r.authKey = new String(ByteUtil.subBytes(d, 11, n - 11), StandardCharsets.UTF_8);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.PAIR: {
                PairRep r = new PairRep();
                r.parsed = n >= 1;
                // bindStatus is true only when the first payload byte is 0.
                r.bindStatus = r.parsed && d[0] == 0;
                return r;
            }
            case BleFunctionCodes.SECURITY_AUTH1:
            case BleFunctionCodes.SECURITY_AUTH2:
            case BleFunctionCodes.SECURITY_AUTH3: {
                // [state] then the step's value
                Reps r = code == BleFunctionCodes.SECURITY_AUTH1 ? new SecurityAuth1Rep() : code == BleFunctionCodes.SECURITY_AUTH2 ? new SecurityAuth2Rep() : new SecurityAuth3Rep();
                if (n >= 1) {
                    r.parsed = true;
                    if (r instanceof SecurityAuth1Rep) {
                        ((SecurityAuth1Rep) r).state = d[0];
                        ((SecurityAuth1Rep) r).deviceRandom = hexFrom(d, 1);
                    } else if (r instanceof SecurityAuth2Rep) {
                        ((SecurityAuth2Rep) r).state = d[0];
                        ((SecurityAuth2Rep) r).deviceCert = hexFrom(d, 1);
                    } else {
                        ((SecurityAuth3Rep) r).state = d[0];
                        ((SecurityAuth3Rep) r).serverRandomSign = hexFrom(d, 1);
                    }
                }
                return r;
            }
            case BleFunctionCodes.OTA_START: {
                // [allowed (1)][OTA version][largest packet (2)]
                OTAStartRep r = new OTAStartRep();
                if (n >= 4) {
                    // An update is allowed only when the first byte is exactly 1.
                    r.allowUpdate = d[0] == 1;
                    r.otaVersion = d[1] & 0xFF;
                    r.maxLimit = u16(d, 2);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.OTA_FILE: {
                // [state][length held (4)][its CRC32 (4)]
                OTAFileRep r = new OTAFileRep();
                if (n >= 9) {
                    r.state = d[0];
                    // Both 4-byte values are read big-endian.
                    r.alreadyLength = ByteUtils2.bytesToIntBigEndian(d, 1);
                    r.alreadyCRC32 = ByteUtils2.bytesToIntBigEndian(d, 5);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.OTA_OFFSET: {
                OTAOffsetRep r = new OTAOffsetRep();
                if (n >= 4) {
                    r.offset = ByteUtils2.bytesToIntBigEndian(d, 0);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.OTA_UPGRADE: {
                OTASendRep r = new OTASendRep();
                r.parsed = n >= 1;
                // An empty payload gives state -1 with parsed false.
                r.state = r.parsed ? d[0] : -1;
                return r;
            }
            case BleFunctionCodes.OTA_OVER: {
                OTAResultRep r = new OTAResultRep();
                r.parsed = n >= 1;
                r.state = r.parsed ? d[0] : -1;
                return r;
            }
            // These reply types read the raw payload themselves.
            case BleFunctionCodes.UNBIND: return new UnbindRep(d);
            case BleFunctionCodes.DEVICE_RESET: return new ResetRep(d);
            case BleFunctionCodes.DPS2: return new DpsSendRep(d);
            case BleFunctionCodes.RECEIVE_TIME1_REQ: return new Time1ReqRep(d);
            case BleFunctionCodes.RECEIVE_TIME2_REQ: return new Time2ReqRep(d);
            case BleFunctionCodes.RECEIVE_DP2:
            case BleFunctionCodes.RECEIVE_TIME_DP2: {
                // [version][report sn (4)][b_type][flag] then the points ([time (4)] first for 32775)
                if (n < 7) {
                    return new Reps();
                }
                byte[] rest = ByteUtil.subBytes(d, 7, n - 7);
                // Only the points after the 7-byte header go to the constructor. type is 0 for
                // RECEIVE_DP2 and 1 for the timed report, and both kinds always ask for an ack.
                DpsReportRep r = code == BleFunctionCodes.RECEIVE_DP2 ? new DpsReportRep(rest) : new TimeDpsReportRep(rest);
                r.type = code == BleFunctionCodes.RECEIVE_DP2 ? 0 : 1;
                r.version = d[0] & 0xFF;
                r.sn = ByteUtils2.bytesToIntBigEndian(d, 1);
                r.b_type = d[5] & 0xFF;
                r.flag = d[6] & 0xFF;
                r.needAck = true;
                return r;
            }
            case BleFunctionCodes.BIG_DATA_SUMMARY: {
                // [status][type][parse flag][bulk count (2)][CRC32 of all (4)]
                BigDataSummaryRep r = new BigDataSummaryRep();
                // A non-zero status byte leaves the reply unparsed even when enough bytes are
                // present.
                if (n >= 9 && d[0] == 0) {
                    r.type = d[1] & 0xFF;
                    r.needParseData = d[2] == 1;
                    r.bulkNum = u16(d, 3);
                    r.totalPkgCRC32 = ByteUtils2.bytesToIntBigEndian(d, 5);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.BIG_DATA_BULK_SUMMARY: {
                // [status][bulk index (2)][bulk length (4)][CRC16 (2)]
                BulkDataSummaryRep r = new BulkDataSummaryRep();
                if (n >= 9 && d[0] == 0) {
                    r.bulkIndex = u16(d, 1);
                    r.bulkLen = ByteUtils2.bytesToIntBigEndian(d, 3);
                    // The CRC16 is kept as its two raw bytes.
                    r.crc16 = ByteUtil.subBytes(d, 7, 2);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.BIG_DATA_BULK_DATA: {
                // [status][bulk index (2)][packet number (2)][data]
                BulkDataRep r = new BulkDataRep();
                if (n >= 5 && d[0] == 0) {
                    r.bulkIndex = u16(d, 1);
                    r.pkgIndex = u16(d, 3);
                    r.pkgValue = ByteUtil.subBytes(d, 5, n - 5);
                    r.parsed = true;
                }
                return r;
            }
            case BleFunctionCodes.BIG_DATA_CLEAR: {
                BigDataClearRep r = new BigDataClearRep();
                // Clearing counts as done only for status 0.
                r.parsed = n >= 1 && d[0] == 0;
                return r;
            }
            default:
                // Unknown codes give a plain Reps.
                return new Reps();
        }
    }
}
