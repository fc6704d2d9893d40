package com.tuya.stub.ble;

import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the firmware of a single BLE device speaking the normal protocol (advertised as a
 * BLE-only device of device type 2). Messages are [code][payload], cut into 20-byte frames
 * ([index varint], frame 0 also [length varint][flag << 4]); flag 1 means sealed by AES/ECB over
 * the zero-padded message with the session key, the MD5 of its 6-byte random and the first 6
 * bytes of the key the phone paired it with.
 * It answers: 0 device info (versions, its random, its auth key), 1 pair [key] (result 0, keeps
 * the key), 2 data points (result, then report 3 of the points it holds; value points arrive
 * little-endian), 3 report finished (counted in acks).
 */
public class BleNormalDevice {
    public final BleDeviceStandIn device;
    public final BleP1Device gatt;
    /**
     * The device random is fixed here, so every session derives the same key, whereas the firmware
     * it imitates supplies a fresh random each time.
     */
    public final byte[] random = {6, 5, 4, 3, 2, 1};
    public String key;
    public int acks;
    private final ByteArrayOutputStream frames = new ByteArrayOutputStream();
    private int length = -1;
    private int flag;

    public BleNormalDevice(BleDeviceStandIn device) {
        this.device = device;
        this.gatt = new BleP1Device(device, "");
        device.deviceType = 2;
    }

    /** The same GATT service as a P1 device's. */
    public BluetoothGattService gattService() {
        return gatt.gattService();
    }

    /** A frame the phone wrote; the frames the device notifies in answer (none until a message is whole). */
    public List<byte[]> onPacket(byte[] packet) throws Exception {
        int[] pos = {0};
        if (varint(packet, pos) == 0) {
            length = varint(packet, pos);
            flag = (packet[pos[0]++] >> 4) & 0x0F;
            frames.reset();
        }
        frames.write(packet, pos[0], packet.length - pos[0]);
        List<byte[]> out = new ArrayList<>();
        if (length < 0 || frames.size() < length) {
            return out;
        }
        byte[] msg = Arrays.copyOf(frames.toByteArray(), length);
        length = -1;
        if (flag == 1) {
            msg = cipher(Cipher.DECRYPT_MODE, msg);
        }
        byte[] payload = Arrays.copyOfRange(msg, 1, msg.length);
        switch (msg[0]) {
            case 0: {
                ByteArrayOutputStream info = new ByteArrayOutputStream();
                info.write(new byte[]{1, 0, 2, 0});
                info.write(random);
                info.write("normalauthkey".getBytes(StandardCharsets.US_ASCII));
                return message(false, 0, info.toByteArray());
            }
            case 1:
                key = new String(payload, StandardCharsets.US_ASCII);
                return message(false, 1, new byte[]{0});
            case 2: {
                for (int i = 0; i + 3 <= payload.length && payload[i] != 0; i += 3 + (payload[i + 2] & 0xFF)) {
                    byte[] value = new byte[1 + (payload[i + 2] & 0xFF)];
                    value[0] = payload[i + 1];
                    System.arraycopy(payload, i + 3, value, 1, value.length - 1);
                    if (value[0] == 2) {
                        for (int a = 1, b = value.length - 1; a < b; a++, b--) {
                            byte t = value[a];
                            value[a] = value[b];
                            value[b] = t;
                        }
                    }
                    device.take(payload[i] & 0xFF, value);
                }
                out.addAll(message(false, 2, new byte[]{0}));
                out.addAll(message(true, 3, gatt.report()));
                return out;
            }
            case 3:
                acks++;
                return out;
            default:
                return out;
        }
    }

    /** A message of the device, sealed with the session key or not, as the frames it notifies. */
    public List<byte[]> message(boolean sealed, int code, byte[] payload) throws Exception {
        byte[] msg = new byte[1 + payload.length];
        msg[0] = (byte) code;
        System.arraycopy(payload, 0, msg, 1, payload.length);
        if (sealed) {
            msg = cipher(Cipher.ENCRYPT_MODE, Arrays.copyOf(msg, (msg.length + 15) / 16 * 16));
        }
        List<byte[]> out = new ArrayList<>();
        int pos = 0;
        for (int index = 0; pos < msg.length || index == 0; index++) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(index);
            if (index == 0) {
                frame.write(msg.length);
                frame.write((sealed ? 1 : 0) << 4);
            }
            int n = Math.min(20 - frame.size(), msg.length - pos);
            frame.write(msg, pos, n);
            pos += n;
            out.add(frame.toByteArray());
        }
        return out;
    }

    private byte[] cipher(int mode, byte[] data) throws Exception {
        byte[] in = new byte[12];
        System.arraycopy(random, 0, in, 0, 6);
        System.arraycopy(key.getBytes(StandardCharsets.US_ASCII), 0, in, 6, 6);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(in), "AES"));
        return cipher.doFinal(data);
    }

    private static int varint(byte[] data, int[] pos) {
        int value = 0;
        for (int shift = 0; pos[0] < data.length; shift += 7) {
            int b = data[pos[0]++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }
}
