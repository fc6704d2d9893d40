/*
 * Reassembles the frames the phone writes into one buffer, starting over whenever a frame with
 * index 0 announces a total length and key slot. Only once the buffer reaches that length does it
 * decrypt the message, log it in received and dispatch on its command code. Every answer goes
 * through message, which takes the next value of one sn counter shared by all replies and reports,
 * so a bulk request advances it once per packet. Slots 4 and 5 derive from the server key that a
 * pairing message stores. Step 22 only succeeds after step 21 has kept the server's key and the
 * challenge.
 */
package com.tuya.stub.ble;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the firmware of a single BLE device with P4 security (advertised as a BLE-only
 * device of device type 4). Messages are [sn (4)][ack sn (4)][code (2)][length (2)][payload]
 * [CRC32 (4)], big-endian, sealed with AES (ECB, PKCS5) under the key of a key slot and cut into
 * 20-byte frames ([index varint], frame 0 also [length varint][slot << 4]). Key slots: 1 MD5(uuid),
 * 2 MD5(MD5(uuid) + random), 4 MD5(server key), 5 MD5(server key + random); the server key comes
 * with pairing.
 * It answers: 0 device info (versions, flags: new auth key, certificate handshake when certCheck,
 * its random, its auth key), 21-23 the handshake steps (see BleCertAuthority), 1 pair
 * [device key][server key (16)][uuid, zero-padded to 22][access flag] (0 when the uuid is its own
 * and it is pairable), 39 data points ([0][sn (4)] then [dp id][type][length (4)][value]; status, then report 32774 of the points it holds, which it
 * wants acknowledged), 7 history summary of the data it keeps (records set in history), 32785/32786 time replies (kept in time), 8 a bulk's
 * summary (then its packets, 9), 10 clear (drops the history). Every message the phone sent is kept
 * in received as {code, ack sn, payload}.
 */
public class BleP4Device {
    public final BleDeviceStandIn device;
    public final String authKey;
    public final byte[] random = {21, 32, 43, 54, 65, 76};
    public boolean pairable = true;
    /** Asks for the certificate handshake: it checks the server's certificate, the cloud checks its own. */
    public boolean certCheck;
    public final java.security.KeyPair keys = BleCertAuthority.generate();
    public byte[] cert = BleCertAuthority.issue(keys);
    /** The time the phone last answered a time request with (code 32785: 13 digits, then the zone). */
    public byte[] time;
    private java.security.PublicKey server;
    private byte[] challenge;
    public String deviceKey;
    public String serverKey;
    /** History data it keeps: records [time (4)][length (2)][data points]; the size of a bulk. */
    public byte[] history = new byte[0];
    public int bulkSize = 32;
    /** Corrupts the next bulk's first packet once (a bad radio). */
    public boolean corruptOnce;
    public final List<Object[]> received = new ArrayList<>();
    private final ByteArrayOutputStream frames = new ByteArrayOutputStream();
    private int length = -1;
    private int slot;
    private int sn;

    public BleP4Device(BleDeviceStandIn device, String authKey) {
        this.device = device;
        this.authKey = authKey;
        device.deviceType = 4;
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
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key(slot), Arrays.copyOf(frames.toByteArray(), length));
        length = -1;
        int ack = readInt(plain, 0);
        int code = (plain[8] & 0xFF) << 8 | plain[9] & 0xFF;
        byte[] payload = Arrays.copyOfRange(plain, 12, 12 + ((plain[10] & 0xFF) << 8 | plain[11] & 0xFF));
        received.add(new Object[]{code, readInt(plain, 4), payload});
        switch (code) {
            case 0: {
                ByteArrayOutputStream info = new ByteArrayOutputStream();
                info.write(new byte[]{1, 3, 4, 0, (byte) (certCheck ? 6 : 2)});
                info.write(random);
                info.write(authKey.getBytes(StandardCharsets.US_ASCII));
                return message(1, 0, ack, info.toByteArray());
            }
            case 1: {
                byte[] uuid = device.uuid.getBytes(StandardCharsets.UTF_8);
                int keyLen = payload.length - 16 - 22 - 1;
                boolean own = pairable && keyLen > 0 && Arrays.equals(uuid,
                        Arrays.copyOfRange(payload, keyLen + 16, keyLen + 16 + uuid.length));
                if (own) {
                    deviceKey = new String(payload, 0, keyLen, StandardCharsets.UTF_8);
                    serverKey = new String(payload, keyLen, 16, StandardCharsets.UTF_8);
                }
                return message(2, 1, ack, new byte[]{(byte) (own ? 0 : 1)});
            }
            case 21: {
                // the server's certificate: checked against the CA; then the device's random to sign
                server = payload.length > 1 && payload[0] == 1
                        ? BleCertAuthority.check(Arrays.copyOfRange(payload, 1, payload.length)) : null;
                if (server == null) {
                    return message(2, 21, ack, new byte[]{1});
                }
                challenge = new byte[16];
                new java.security.SecureRandom().nextBytes(challenge);
                return message(2, 21, ack, concat(new byte[]{0}, challenge));
            }
            case 22: {
                // the server signed the random: then the device's certificate
                boolean ok = server != null && challenge != null
                        && BleCertAuthority.verify(server, challenge, Arrays.copyOfRange(payload, 1, payload.length));
                return message(2, 22, ack, ok ? concat(new byte[]{0}, cert) : new byte[]{1});
            }
            case 23:
                // the server's random, signed with the device's key
                return message(2, 23, ack, concat(new byte[]{0},
                        BleCertAuthority.sign(keys.getPrivate(), Arrays.copyOfRange(payload, 1, payload.length))));
            case 39: {
                // [0][sn (4)] then points [dp id][type][length (4)][value]
                for (int i = 5; i + 6 <= payload.length; ) {
                    int len = readInt(payload, i + 2);
                    byte[] value = new byte[1 + len];
                    value[0] = payload[i + 1];
                    System.arraycopy(payload, i + 6, value, 1, len);
                    device.take(payload[i] & 0xFF, value);
                    i += 6 + len;
                }
                out.addAll(message(5, 39, ack, new byte[]{0}));
                ByteArrayOutputStream report = new ByteArrayOutputStream();
                report.write(new byte[]{0, 0, 0, 0, 1, 0, 0});
                report.write(report());
                out.addAll(message(5, 32774, 0, report.toByteArray()));
                return out;
            }
            case 7: {
                CRC32 crc = new CRC32();
                crc.update(history);
                int bulks = (history.length + bulkSize - 1) / bulkSize;
                ByteArrayOutputStream summary = new ByteArrayOutputStream();
                summary.write(new byte[]{0, payload[1], 1, (byte) (bulks >> 8), (byte) bulks});
                writeInt(summary, (int) crc.getValue());
                return message(5, 7, ack, summary.toByteArray());
            }
            case 8: {
                int index = (payload[2] & 0xFF) << 8 | payload[3] & 0xFF;
                byte[] bulk = Arrays.copyOfRange(history, Math.min(history.length, index * bulkSize),
                        Math.min(history.length, (index + 1) * bulkSize));
                int crc = crc16(bulk);
                ByteArrayOutputStream summary = new ByteArrayOutputStream();
                summary.write(new byte[]{0, (byte) (index >> 8), (byte) index});
                writeInt(summary, bulk.length);
                summary.write(new byte[]{(byte) (crc >> 8), (byte) crc});
                out.addAll(message(5, 8, ack, summary.toByteArray()));
                for (int p = 0, at = 0; at < bulk.length; p++, at += 10) {
                    byte[] part = Arrays.copyOfRange(bulk, at, Math.min(bulk.length, at + 10));
                    if (corruptOnce && p == 0) {
                        corruptOnce = false;
                        part[0] ^= 0x5A;
                    }
                    ByteArrayOutputStream pkg = new ByteArrayOutputStream();
                    pkg.write(new byte[]{0, (byte) (index >> 8), (byte) index, (byte) (p >> 8), (byte) p});
                    pkg.write(part);
                    out.addAll(message(5, 9, 0, pkg.toByteArray()));
                }
                return out;
            }
            case 32785:
            case 32786:
                time = payload;
                return out;
            case 10:
                history = new byte[0];
                return message(5, 10, ack, new byte[]{0});
            default:
                return out;
        }
    }

    /** Keeps a history record: the time (seconds) and data points [dp id][type][length][value]. */
    public void record(int seconds, byte[] points) {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(history, 0, history.length);
        writeInt(r, seconds);
        r.write(points.length >> 8);
        r.write(points.length);
        r.write(points, 0, points.length);
        history = r.toByteArray();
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

    /** A message of the device (ack 0 for one it starts) sealed under a key slot, as the frames it notifies. */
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
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key(keySlot), plain.toByteArray());
        List<byte[]> out = new ArrayList<>();
        int pos = 0;
        for (int index = 0; pos < sealed.length; index++) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            writeVarint(frame, index);
            if (index == 0) {
                writeVarint(frame, sealed.length);
                frame.write(keySlot << 4);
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
        byte[] server = serverKey == null ? new byte[0] : serverKey.getBytes(StandardCharsets.UTF_8);
        switch (keySlot) {
            case 1:
                return uuidKey;
            case 2:
                return md5(concat(uuidKey, random));
            case 4:
                return md5(server);
            default:
                return md5(concat(server, random));
        }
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

    private static byte[] cipher(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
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

    private static int readInt(byte[] d, int i) {
        return (d[i] & 0xFF) << 24 | (d[i + 1] & 0xFF) << 16 | (d[i + 2] & 0xFF) << 8 | d[i + 3] & 0xFF;
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >> 24);
        out.write(v >> 16);
        out.write(v >> 8);
        out.write(v);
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
