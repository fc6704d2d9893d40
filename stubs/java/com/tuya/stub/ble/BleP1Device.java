package com.tuya.stub.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the firmware of a single BLE device speaking the V1 plus protocol with P1 security
 * (advertised as a BLE-only device of device type 1). Messages are [sn (2)][version][0][code (2)]
 * [length (2)][payload], zero-padded and sealed with AES/ECB under the key of a key slot, cut into
 * 20-byte frames ([index varint], frame 0 also [length varint][slot << 4 | version]). Key slots:
 * 1 MD5(uuid), 2 MD5(MD5(uuid) + random), 4 MD5(auth key), 5 MD5(auth key + random).
 * It answers: 0 device info (slot 1: versions, its random, its auth key), 1 pair {uuid, login key}
 * (result 0 when the uuid is its own and it is pairable), 2 data points (result, then report 3 of the points it
 * holds; value points arrive little-endian), 3 ack of a report, 10 extended (0x81/0x82 time given: kept in time),
 * 12 OTA start (result 0, OTA version 1; then the OTA packages, see onOtaPacket). Every message the
 * phone sent is kept in received as {code, payload}.
 */
public class BleP1Device {
    public static final UUID INDICATE_UUID = UUID.fromString("00002b12-0000-1000-8000-00805f9b34fb");
    public static final UUID CHANNEL_UUID = UUID.fromString("00002b13-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final BleDeviceStandIn device;
    public final String authKey;
    /**
     * The random is fixed here, so keys in slots 2 and 5 never change between sessions, whereas
     * the firmware it imitates supplies a fresh random in each device info answer.
     */
    public final byte[] random = {11, 22, 33, 44, 55, 66};
    public String loginKey;
    /** A device not in pairing mode answers a pairing with result 1. */
    public boolean pairable = true;
    /** The firmware of the last OTA run that ended with the right length and CRC. */
    public byte[] firmware;
    private ByteArrayOutputStream ota;
    public byte[] time;
    public int acks;
    public final List<Object[]> received = new ArrayList<>();
    private final ByteArrayOutputStream frames = new ByteArrayOutputStream();
    private int length = -1;
    private int slot;
    private int sn;

    public BleP1Device(BleDeviceStandIn device, String authKey) {
        this.device = device;
        this.authKey = authKey;
        device.deviceType = 1;
    }

    /** The device's GATT service: write, notify, indicate and data channel characteristics. */
    public BluetoothGattService gattService() {
        BluetoothGattService service = device.gattService();
        for (UUID uuid : new UUID[]{INDICATE_UUID, CHANNEL_UUID}) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        return service;
    }

    /** A frame the phone wrote; the frames the device notifies in answer (none until a message is whole). */
    public List<byte[]> onPacket(byte[] packet) throws Exception {
        if (ota != null) {
            return onOtaPacket(packet);
        }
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
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key(slot), Arrays.copyOf(frames.toByteArray(), length));
        length = -1;
        int code = (plain[4] & 0xFF) << 8 | plain[5] & 0xFF;
        byte[] payload = Arrays.copyOfRange(plain, 8, 8 + ((plain[6] & 0xFF) << 8 | plain[7] & 0xFF));
        received.add(new Object[]{code, payload});
        switch (code) {
            case 0: {
                ByteArrayOutputStream info = new ByteArrayOutputStream();
                info.write(new byte[]{1, 2, 4, 2});
                info.write(random);
                info.write(authKey.getBytes(StandardCharsets.US_ASCII));
                return message(1, 0, info.toByteArray());
            }
            case 1: {
                String sent = new String(payload, StandardCharsets.UTF_8);
                boolean own = pairable && sent.startsWith(device.uuid);
                if (own) {
                    loginKey = sent.substring(device.uuid.length());
                }
                return message(5, 1, new byte[]{(byte) (own ? 0 : 1)});
            }
            case 2: {
                for (int i = 0; i + 3 <= payload.length; i += 3 + (payload[i + 2] & 0xFF)) {
                    byte[] value = new byte[1 + (payload[i + 2] & 0xFF)];
                    value[0] = payload[i + 1];
                    System.arraycopy(payload, i + 3, value, 1, value.length - 1);
                    if (value[0] == 2) {
                        // value points come little-endian; the device keeps and reports them big-endian
                        for (int a = 1, b = value.length - 1; a < b; a++, b--) {
                            byte t = value[a];
                            value[a] = value[b];
                            value[b] = t;
                        }
                    }
                    device.take(payload[i] & 0xFF, value);
                }
                out.addAll(message(5, 2, new byte[]{0}));
                out.addAll(message(5, 3, report()));
                return out;
            }
            case 3:
                acks++;
                return out;
            case 12:
                ota = new ByteArrayOutputStream();
                return message(5, 12, new byte[]{0, 1});
            case 10:
                if (payload.length > 0 && ((payload[0] & 0xFF) == 0x81 || (payload[0] & 0xFF) == 0x82)) {
                    time = Arrays.copyOfRange(payload, 1, payload.length);
                }
                return out;
            default:
                return out;
        }
    }

    /**
     * During an OTA run: packages [index (2)][data] until the finish frame [0xFF 0xFF][packages (2)]
     * [length (4)][CRC-16 (2)], answered with 14 [0] when length and CRC match, else 14 [1].
     */
    private List<byte[]> onOtaPacket(byte[] packet) throws Exception {
        if (packet.length == 10 && (packet[0] & 0xFF) == 0xFF && (packet[1] & 0xFF) == 0xFF) {
            byte[] image = ota.toByteArray();
            ota = null;
            int length = (packet[4] & 0xFF) << 24 | (packet[5] & 0xFF) << 16 | (packet[6] & 0xFF) << 8 | packet[7] & 0xFF;
            int crc = (packet[8] & 0xFF) << 8 | packet[9] & 0xFF;
            boolean ok = length == image.length && crc == crc16(image);
            if (ok) {
                firmware = image;
            }
            return message(5, 14, new byte[]{(byte) (ok ? 0 : 1)});
        }
        ota.write(packet, 2, packet.length - 2);
        return new ArrayList<>();
    }

    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    /** The data points it holds as [dp id][type][length][value] each. */
    public byte[] report() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (java.util.Map.Entry<Integer, byte[]> e : device.dps.entrySet()) {
            out.write(e.getKey());
            out.write(e.getValue()[0]);
            out.write(e.getValue().length - 1);
            out.write(e.getValue(), 1, e.getValue().length - 1);
        }
        return out.toByteArray();
    }

    /** A message of the device sealed under a key slot, as the frames it notifies. */
    public List<byte[]> message(int keySlot, int code, byte[] payload) throws Exception {
        byte[] plain = new byte[(8 + payload.length + 15) / 16 * 16];
        sn++;
        plain[0] = (byte) (sn >> 8);
        plain[1] = (byte) sn;
        plain[2] = 1;
        plain[4] = (byte) (code >> 8);
        plain[5] = (byte) code;
        plain[6] = (byte) (payload.length >> 8);
        plain[7] = (byte) payload.length;
        System.arraycopy(payload, 0, plain, 8, payload.length);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key(keySlot), plain);
        List<byte[]> out = new ArrayList<>();
        int pos = 0;
        for (int index = 0; pos < sealed.length; index++) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            writeVarint(frame, index);
            if (index == 0) {
                writeVarint(frame, sealed.length);
                frame.write(keySlot << 4 | 1);
            }
            int n = Math.min(20 - frame.size(), sealed.length - pos);
            frame.write(sealed, pos, n);
            pos += n;
            out.add(frame.toByteArray());
        }
        return out;
    }

    private byte[] key(int keySlot) throws Exception {
        byte[] uuidKey = md5(device.uuid.getBytes(StandardCharsets.UTF_8));
        switch (keySlot) {
            case 1:
                return uuidKey;
            case 2:
                return md5(concat(uuidKey, random));
            case 4:
                return md5(authKey.getBytes(StandardCharsets.UTF_8));
            default:
                return md5(concat(authKey.getBytes(StandardCharsets.UTF_8), random));
        }
    }

    private static byte[] cipher(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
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

    private static void writeVarint(ByteArrayOutputStream out, int value) {
        do {
            int b = value & 0x7F;
            value >>>= 7;
            out.write(value != 0 ? b | 0x80 : b);
        } while (value != 0);
    }
}
