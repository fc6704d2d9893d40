package com.tuya.ble.jni;

import com.tuya.sdk.ble.core.bean.BLEDevInfoBean;
import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLEOtaBean;
import com.tuya.sdk.ble.core.bean.ExtTypeResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseBean;
import com.tuya.sdk.ble.core.bean.OTA2AccessBean;
import com.tuya.sdk.ble.core.bean.OTA2IndexBean;
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.bluetooth.BaseReceiver;
import com.tuya.sdk.bluetooth.FrameSplitter;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.sdk.bluetooth.FrameReceiver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the BLE protocol's native library (not available here): the OTA package
 * checksum, a CRC-16 (polynomial 0xA001, initial value 0xFFFF) over the first len bytes; and for
 * the V1 (P1 security) protocol the data point encoding, the OTA finish frame and the parsing of
 * the messages a FrameReceiver reassembled into beans.
 * <p>
 * A reassembled message is [version][0][code (2)][length (2)][payload]. Codes: 0 device info
 * ([device version (2)][protocol version (2)][random (6)][auth key]), 1 pair, 2 DP sent, 6, 12
 * OTA start ([result][OTA version]): results ([result]); 3 and 4 DP reports ([dp id][type][length]
 * [value] ...); 10 extended ([sub type][data], 0x85 a DP report stamped with the device's time
 * (4, big-endian) before its points); 14 OTA outcome ([status]).
 * <p>
 * For the normal protocol (NormalDelegate) it builds the commands as frames (FrameSplitter, 20
 * bytes, flag nibble 1 when sealed with the session key by AES/ECB over the zero-padded message)
 * of a message [code][payload]: 0 device info query, 1 pair [key], 2 data points, 3 report
 * finished, 4 DP query, 5 password [password][key], 6 version query, 10 command [sub type][data],
 * 11 OTA 2.0 offset, 12 OTA start, 13 OTA 2.0 file info, 14 OTA 2.0 data, 15 OTA 2.0 end; and
 * parses the device's messages [type][data] that a BaseReceiver reassembled: as above, with 5
 * password result, 11 OTA 2.0 index ([status][index (2)]), 12 OTA start ([status][version]
 * [maximum (2)]), 13 OTA 2.0 access ([status][already (4)][CRC (4)][MD5 (16)]), 14 and 15 OTA
 * 2.0 data and end results, 16 OTA outcome ([status]).
 */
public class BLEJniLib {
    private static final BLEJniLib INSTANCE = new BLEJniLib();
    public static final int OTA_FINISH_MARK = 0xFFFF;

    public static BLEJniLib a() {
        return INSTANCE;
    }

    public static BLEJniLib getInstance() {
        return INSTANCE;
    }

    /** The session key: the MD5 of the first len bytes of input into output's 16 bytes. */
    public static void madeSessionKey(byte[] input, int len, byte[] output) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(input, 0, Math.min(len, input.length));
            System.arraycopy(md5.digest(), 0, output, 0, Math.min(16, output.length));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<RequestPackage> frames(int code, byte[] payload, byte[] key) {
        byte[] message = new byte[1 + payload.length];
        message[0] = (byte) code;
        System.arraycopy(payload, 0, message, 1, payload.length);
        int flag = 0;
        if (key != null && key.length == 16) {
            try {
                byte[] padded = new byte[(message.length + 15) / 16 * 16];
                System.arraycopy(message, 0, padded, 0, message.length);
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
                message = cipher.doFinal(padded);
                flag = 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        List<RequestPackage> out = new ArrayList<>();
        for (byte[] frame : FrameSplitter.splitFrames(flag, message, message.length, 20)) {
            out.add(new RequestPackage(frame));
        }
        return out;
    }

    private static byte[] join(List<RequestPackage> packages) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (RequestPackage p : packages) {
            out.write(p.getData(), 0, p.getLen());
        }
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.US_ASCII);
    }

    public byte[] buildDeviceInfoQuery() {
        return join(frames(0, new byte[0], null));
    }

    public List<RequestPackage> buildPair(String key) {
        return frames(1, ascii(key), null);
    }

    public List<RequestPackage> buildDps(int[] dpIds, int[] types, int[] lens, byte[][] values, byte[] sessionKey) {
        return frames(2, a(dpIds, types, lens, values), sessionKey);
    }

    public List<RequestPackage> buildFinish() {
        return frames(3, new byte[0], null);
    }

    public List<RequestPackage> buildDpQuery() {
        return frames(4, new byte[0], null);
    }

    public List<RequestPackage> buildPasswordSet(String password, String key, byte[] sessionKey) {
        byte[] pwd = ascii(password);
        byte[] k = ascii(key);
        byte[] payload = new byte[pwd.length + k.length];
        System.arraycopy(pwd, 0, payload, 0, pwd.length);
        System.arraycopy(k, 0, payload, pwd.length, k.length);
        return frames(5, payload, sessionKey);
    }

    public List<RequestPackage> buildVersionQuery() {
        return frames(6, new byte[0], null);
    }

    public List<RequestPackage> buildCommand(int subType, byte[] data) {
        byte[] payload = new byte[1 + data.length];
        payload[0] = (byte) subType;
        System.arraycopy(data, 0, payload, 1, data.length);
        return frames(10, payload, null);
    }

    public List<RequestPackage> buildOtaV2Offset(byte[] remaining) {
        return frames(11, remaining, null);
    }

    public List<RequestPackage> buildOtaStart() {
        return frames(12, new byte[0], null);
    }

    public List<RequestPackage> buildOtaFileInfo(byte[] info, int len) {
        byte[] payload = new byte[Math.min(len, info.length)];
        System.arraycopy(info, 0, payload, 0, payload.length);
        return frames(13, payload, null);
    }

    public List<RequestPackage> buildOtaV2Data(byte[] block) {
        return frames(14, block, null);
    }

    public List<RequestPackage> buildOtaV2End() {
        return frames(15, new byte[0], null);
    }

    public byte[] buildOtaV1Finish(int index, int length, int crc) {
        return a(index, length, crc);
    }

    /** The bean of a normal protocol message the receiver completed with this frame; null while it waits. */
    public Object parse(byte[] frame, BaseReceiver receiver) {
        byte[] out = receiver.onDataReceived(frame);
        if (out == null || out.length < 3) {
            return null;
        }
        int len = out[1] & 0xFF;
        byte[] msg = new byte[Math.min(len, out.length - 2)];
        System.arraycopy(out, 2, msg, 0, msg.length);
        if ((out[0] & 0x0F) == 1) {
            byte[] key = receiver.getInitPacket();
            if (key == null || key.length != 16 || msg.length % 16 != 0) {
                return null;
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                msg = cipher.doFinal(msg);
            } catch (Exception e) {
                return null;
            }
        }
        if (msg.length == 0) {
            return null;
        }
        int type = msg[0] & 0xFF;
        byte[] data = new byte[msg.length - 1];
        System.arraycopy(msg, 1, data, 0, data.length);
        int status = data.length > 0 ? data[0] : -1;
        switch (type) {
            case 0:
            case 3:
            case 4:
            case 10: {
                // laid out as in the V1 messages: [version][0][type (2)][length (2)][data]
                byte[] v1 = new byte[6 + data.length];
                v1[3] = (byte) type;
                v1[4] = (byte) (data.length >> 8);
                v1[5] = (byte) data.length;
                System.arraycopy(data, 0, v1, 6, data.length);
                return a(v1, new com.tuya.sdk.bluetooth.FrameReceiver() {
                    @Override
                    public byte[] parseDataReceived(byte[] bytes) {
                        return bytes;
                    }
                });
            }
            case 11:
                return new OTA2IndexBean(type, status, data.length >= 3 ? (data[1] & 0xFF) << 8 | data[2] & 0xFF : 0);
            case 12: {
                NormalResponseBean start = new NormalResponseBean(type, status);
                if (data.length >= 4) {
                    start.setVersion(data[1]);
                    start.setMaximum((data[2] & 0xFF) << 8 | data[3] & 0xFF);
                }
                return start;
            }
            case 13: {
                OTA2AccessBean access = new OTA2AccessBean();
                access.setType(type);
                access.setStatus(status);
                if (data.length >= 25) {
                    access.setAlreadyIndex(int32(data, 1));
                    access.setAlreadyCrc(int32(data, 5));
                    byte[] md5 = new byte[16];
                    System.arraycopy(data, 9, md5, 0, 16);
                    access.setMd5(md5);
                }
                return access;
            }
            case 16:
                return new BLEOtaBean(status);
            default:
                return new NormalResponseBean(type, status);
        }
    }

    private static int int32(byte[] b, int at) {
        return (b[at] & 0xFF) << 24 | (b[at + 1] & 0xFF) << 16 | (b[at + 2] & 0xFF) << 8 | b[at + 3] & 0xFF;
    }

    public static int crc4otaPackage(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len && i < data.length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    /** The OTA finish frame: [0xFF 0xFF][packages (2)][firmware length (4)][CRC (2)], big-endian. */
    public byte[] a(int index, int length, int crc) {
        return new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) (index >> 8), (byte) index,
                (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length,
                (byte) (crc >> 8), (byte) crc};
    }

    /** Data points as [dp id][type][length][value] each. */
    public byte[] a(int[] dpIds, int[] types, int[] lens, byte[][] values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < dpIds.length; i++) {
            out.write(dpIds[i]);
            out.write(types[i]);
            out.write(lens[i]);
            out.write(values[i], 0, lens[i]);
        }
        return out.toByteArray();
    }

    /** The bean of a message the receiver completed with this frame; null while it waits. */
    public Object a(byte[] frame, FrameReceiver receiver) {
        byte[] msg = receiver.parseDataReceived(frame);
        if (msg == null || msg.length < 6) {
            return null;
        }
        int code = ((msg[2] & 0xFF) << 8) | (msg[3] & 0xFF);
        int len = ((msg[4] & 0xFF) << 8) | (msg[5] & 0xFF);
        if (code == 0xFFFF || 6 + len > msg.length) {
            return null;
        }
        byte[] data = new byte[len];
        System.arraycopy(msg, 6, data, 0, len);
        switch (code) {
            case 0:
                if (len < 10) {
                    return null;
                }
                BLEDevInfoBean info = new BLEDevInfoBean();
                info.setDeviceVersionString(data[0] + "." + data[1]);
                info.setProtocalVersionString(data[2] + "." + data[3]);
                byte[] random = new byte[6];
                System.arraycopy(data, 4, random, 0, 6);
                info.setRandom(random);
                info.setAuthKeyString(new String(data, 10, len - 10, StandardCharsets.US_ASCII));
                return info;
            case 3:
            case 4:
                return dps(code, data, 0);
            case 10:
                if (len < 1) {
                    return null;
                }
                int subType = data[0] & 0xFF;
                if (subType == 0x85) {
                    TimeDpResponseBean timed = new TimeDpResponseBean();
                    timed.type = code;
                    timed.subType = subType;
                    if (len >= 5) {
                        timed.dpTime = ((data[1] & 0xFF) << 24) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
                        BLEDpResponseBean points = dps(code, data, 5);
                        timed.dpResponseBean = points.getDpList().isEmpty() ? null : points;
                    }
                    return timed;
                }
                ExtTypeResponseBean ext = new ExtTypeResponseBean();
                ext.type = code;
                ext.subType = subType;
                ext.data = new byte[len - 1];
                System.arraycopy(data, 1, ext.data, 0, len - 1);
                return ext;
            case 14:
                return new BLEOtaBean(len > 0 ? data[0] : -1);
            default:
                NormalResponseBean normal = new NormalResponseBean(code, len > 0 ? data[0] : -1);
                if (len > 1) {
                    normal.setVersion(data[1]);
                }
                return normal;
        }
    }

    private static BLEDpResponseBean dps(int type, byte[] data, int from) {
        BLEDpResponseBean bean = new BLEDpResponseBean();
        bean.setType(type);
        int i = from;
        // dp ids start at 1: a 0 is the padding of a sealed message
        while (i + 3 <= data.length && data[i] != 0) {
            int len = data[i + 2] & 0xFF;
            if (i + 3 + len > data.length) {
                break;
            }
            byte[] value = new byte[len];
            System.arraycopy(data, i + 3, value, 0, len);
            bean.getDpList().add(new BLEDpBean(data[i] & 0xFF, data[i + 1] & 0xFF, value));
            i += 3 + len;
        }
        return bean;
    }
}
