/*
 * Collects written frames until the length given in frame 0 is reached, then decrypts with the
 * slot that frame named, logs the message and answers through message, whose sn counter is shared
 * by all replies and read back by lastSn. Message 33 is answered under the slot it came in; the
 * others are answered under slot 5. Slot 5 keys are derived from loginKey, which message 33 sets
 * only when the device joins, so that result decides the key later slot-5 messages use.
 */
package com.tuya.stub.ble;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Stands in for the firmware of a BLE+Wi-Fi device speaking the v2 pairing protocol (advertised
 * device type 3): messages [sn(4)][ack sn(4)][code(2)][length(2)][payload][CRC32(4)], sealed with
 * AES (ECB, PKCS5) under the key of a key slot (2: MD5 of the uuid, 5: MD5 of the login key and the
 * uuid) and cut into 20-byte frames ([index][length and slot << 4 in frame 0] then data).
 * It answers: 33 Wi-Fi info {ssid, pwd, token} (status 0; with its network's credentials it
 * activates in the cloud with the token and takes the first 6 characters of its local key as
 * login key, otherwise it sends result 34 type 2), 2 data points (status, then report 32769),
 * 3 status query, 5 unbind, 6 reset (status 0), 35 raw data (echoed). Every message the phone sent
 * is kept in received as {code, ack sn, payload}.
 */
public class BleWifiV2Device {
    public final BleDeviceStandIn device;
    public String loginKey = "";
    public final List<Object[]> received = new ArrayList<>();
    private final ByteArrayOutputStream frames = new ByteArrayOutputStream();
    private int length = -1;
    private int slot;
    private int sn;

    public BleWifiV2Device(BleDeviceStandIn device) {
        this.device = device;
        device.wifi = true;
        device.deviceType = 3;
    }

    /** A frame the phone wrote; the frames the device notifies in answer (none until a message is whole). */
    public List<byte[]> onPacket(byte[] packet) throws Exception {
        int[] pos = {0};
        if (varint(packet, pos) == 0) {
            length = varint(packet, pos);
            slot = (packet[pos[0]++] >> 4) & 0x0F;
            frames.reset();
        }
        frames.write(packet, pos[0], packet.length - pos[0]);
        List<byte[]> out = new ArrayList<>();
        if (length < 0 || frames.size() < length) {
            return out;
        }
        byte[] plain = cipher(javax.crypto.Cipher.DECRYPT_MODE, slot, Arrays.copyOf(frames.toByteArray(), length));
        length = -1;
        int code = (plain[8] & 0xFF) << 8 | plain[9] & 0xFF;
        int ack = (plain[0] & 0xFF) << 24 | (plain[1] & 0xFF) << 16 | (plain[2] & 0xFF) << 8 | plain[3] & 0xFF;
        byte[] payload = Arrays.copyOfRange(plain, 12, 12 + ((plain[10] & 0xFF) << 8 | plain[11] & 0xFF));
        received.add(new Object[]{code, (plain[4] & 0xFF) << 24 | (plain[5] & 0xFF) << 16 | (plain[6] & 0xFF) << 8 | plain[7] & 0xFF, payload});
        switch (code) {
            case 33: {
                JSONObject info = JSON.parseObject(new String(payload, 0, payload.length - 1, StandardCharsets.UTF_8));
                out.addAll(message(slot, 33, ack, new byte[]{0}));
                if (info.getString("ssid").equals(device.wifiSsid) && info.getString("pwd").equals(device.wifiPassword)) {
                    device.joined = device.activate(info.getString("token"));
                    loginKey = device.joined == null ? "" : device.joined.getString("localKey").substring(0, 6);
                } else {
                    // it could not join: 3 when the network is there but the password wrong, 2 when not found
                    out.addAll(message(slot, 34, 0, new byte[]{(byte) (info.getString("ssid").equals(device.wifiSsid) ? 3 : 2)}));
                }
                break;
            }
            case 2:
                out.addAll(message(5, 2, ack, new byte[]{0}));
                out.addAll(message(5, 32769, 0, payload));
                break;
            case 3:
            case 5:
            case 6:
                device.reset |= code == 6;
                out.addAll(message(5, code, ack, new byte[]{0}));
                break;
            case 35:
                out.addAll(message(5, 35, 0, payload));
                break;
            default:
                break;
        }
        return out;
    }

    /** The frames of a message the device sends (ack 0 for one it starts), sealed under the key slot. */
    public List<byte[]> message(int keySlot, int code, int ackSn, byte[] payload) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        writeInt(plain, ++sn);
        writeInt(plain, ackSn);
        plain.write(code >> 8);
        plain.write(code);
        plain.write(payload.length >> 8);
        plain.write(payload.length);
        plain.write(payload);
        CRC32 crc = new CRC32();
        crc.update(plain.toByteArray());
        writeInt(plain, (int) crc.getValue());
        byte[] sealed = cipher(javax.crypto.Cipher.ENCRYPT_MODE, keySlot, plain.toByteArray());
        List<byte[]> out = new ArrayList<>();
        int start = 0;
        for (int index = 0; index == 0 || start < sealed.length; index++) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(index);
            if (index == 0) {
                for (int x = sealed.length; ; x >>= 7) {
                    frame.write(x >= 128 ? (x & 0x7F) | 0x80 : x);
                    if (x < 128) {
                        break;
                    }
                }
                frame.write(keySlot << 4);
            }
            int n = Math.min(20 - frame.size(), sealed.length - start);
            frame.write(sealed, start, n);
            start += n;
            out.add(frame.toByteArray());
        }
        return out;
    }

    /** The sn the last message the device sent carried. */
    public int lastSn() {
        return sn;
    }

    private byte[] cipher(int mode, int keySlot, byte[] data) throws Exception {
        String material = (keySlot == 5 ? loginKey : "") + device.uuid;
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new javax.crypto.spec.SecretKeySpec(
                MessageDigest.getInstance("MD5").digest(material.getBytes(StandardCharsets.UTF_8)), "AES"));
        return c.doFinal(data);
    }

    private static int varint(byte[] data, int[] pos) {
        int value = 0;
        for (int shift = 0; pos[0] < data.length; shift += 7) {
            int b = data[pos[0]++] & 0xFF;
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >> 24);
        out.write(v >> 16);
        out.write(v >> 8);
        out.write(v);
    }
}
