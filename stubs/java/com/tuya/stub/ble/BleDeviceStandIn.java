package com.tuya.stub.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.bluetooth.AesCcm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for a BLE device (a single BLE device or an unprovisioned SIG mesh node): what it
 * puts on the air and the GATT service it offers. The phone side (Robolectric's Bluetooth
 * shadows in tests) carries these to the app, whose own code parses and frames them.
 */
public class BleDeviceStandIn {
    /** 16-bit service UUID of a single BLE device's service data (see ScanRecordParser). */
    public static final int SINGLE_SERVICE_UUID = 0xFD50;
    /** SIG mesh provisioning service. */
    public static final int MESH_PROVISIONING_UUID = 0x1827;
    public static final UUID SERVICE_UUID = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    public final String productId;
    public final String uuid;
    public boolean bound;
    public boolean shared;
    public boolean wifi;
    /** A BLE+Wi-Fi device's Wi-Fi pairing protocol (advertised as device type; 3: BleWifiV2Device). */
    public int deviceType;
    /** A mesh node with its own Wi-Fi (mesh gateway): the network it can join, the mesh key. */
    public String wifiSsid;
    public String wifiPassword;
    public byte[] meshKey;
    /** The name the node goes online with (a mesh gateway's unless told otherwise). */
    public String name = "Mesh gateway";
    /** The cloud's answer ({devId, localKey}) once the node went online with a pairing token. */
    public JSONObject joined;
    /** The last mesh command the node took, opened. */
    public byte[] lastCommand;
    /** The mesh this node joined through the phone: its address there and the mesh's name. */
    public int meshAddress;
    public String meshCode;
    /** The node's power (data point 1), as the mesh's power command (opcode 0xD0) sets it. */
    public boolean power;
    /** The mesh groups (addresses from 0x8000) the node is in. */
    public final java.util.Set<Integer> groups = new java.util.HashSet<>();
    private final byte[] pendingKey = new byte[16];
    private final ByteArrayOutputStream wifiInfo = new ByteArrayOutputStream();
    /** The nodes of its mesh that took the last command relayed through it (each reports back through it). */
    private final List<BleDeviceStandIn> relayed = new ArrayList<>();
    /** The stand-ins on the air: a mesh node relays to the others of its mesh what is addressed to them. */
    private static final List<BleDeviceStandIn> AIR = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BleDeviceStandIn(String mac, String productId, String uuid) {
        this.mac = mac;
        this.productId = productId;
        this.uuid = uuid;
        AIR.add(this);
    }

    /** Advertisement of a single BLE device: flags, then its service data. */
    public byte[] advertisement() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int flags = (bound ? 1 : 0) | (shared ? 2 : 0);
        data.write(flags);
        data.write(wifi ? 2 : 1);
        data.write(deviceType);
        byte[] pid = productId.getBytes(StandardCharsets.US_ASCII);
        data.write(pid.length);
        data.write(pid, 0, pid.length);
        byte[] id = uuid.getBytes(StandardCharsets.US_ASCII);
        data.write(id, 0, id.length);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        writeAd(record, 0x01, new byte[]{0x06});
        writeAd(record, 0x16, concat(uuid16(SINGLE_SERVICE_UUID), data.toByteArray()));
        return pad(record.toByteArray());
    }

    /**
     * Advertisement of an unprovisioned SIG mesh node: the provisioning service UUID and its
     * service data (mac, version, 8-byte product id).
     */
    public byte[] sigMeshAdvertisement(int version) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        String[] parts = mac.split(":");
        for (String part : parts) {
            data.write(Integer.parseInt(part, 16));
        }
        data.write(version & 0xFF);
        data.write((version >> 8) & 0xFF);
        byte[] pid = new byte[8];
        byte[] src = productId.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(src, 0, pid, 0, Math.min(8, src.length));
        data.write(pid, 0, 8);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        writeAd(record, 0x01, new byte[]{0x06});
        writeAd(record, 0x03, uuid16(MESH_PROVISIONING_UUID));
        writeAd(record, 0x16, concat(uuid16(MESH_PROVISIONING_UUID), data.toByteArray()));
        return pad(record.toByteArray());
    }

    /**
     * Advertisement of a (non-SIG) mesh node: its mesh name, then a manufacturer field with the
     * mac, 4 reserved bytes, a 6-byte terminal id, vendor id (big-endian), state, mesh address,
     * a reserved byte, the 8-byte product id and a two-character version.
     */
    public byte[] meshAdvertisement(String meshName, int vendorId, int meshAddress) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        writeAd(record, 0x01, new byte[]{0x06});
        writeAd(record, 0x09, meshName.getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream macBytes = new ByteArrayOutputStream();
        String[] parts = mac.split(":");
        for (int i = parts.length - 1; i >= 0; i--) {
            macBytes.write(Integer.parseInt(parts[i], 16));
        }
        writeAd(record, 0xFF, macBytes.toByteArray());
        record.write(new byte[4], 0, 4);
        record.write(new byte[6], 0, 6);
        record.write((vendorId >> 8) & 0xFF);
        record.write(vendorId & 0xFF);
        record.write(bound ? 1 : 0);
        record.write(meshAddress & 0xFF);
        record.write(0);
        byte[] pid = new byte[8];
        byte[] src = productId.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(src, 0, pid, 0, Math.min(8, src.length));
        record.write(pid, 0, 8);
        record.write('1');
        record.write('2');
        return pad(record.toByteArray());
    }

    /** The GATT service the device offers: a write and a notify characteristic. */
    public BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        return service;
    }

    /** A single BLE device's data points: id to [type, value bytes...]. */
    public final java.util.Map<Integer, byte[]> dps = new java.util.TreeMap<>();
    /** Takes a data point the phone set (value: [type, bytes...]), and prints it: {"1":true}. */
    public void take(int id, byte[] value) {
        dps.put(id, value);
        Object shown = value[0] == 1 ? (Object) (value[1] != 0) : new java.math.BigInteger(1, java.util.Arrays.copyOfRange(value, 1, value.length));
        System.out.println("BLE device " + uuid + " takes {\"" + id + "\":" + shown + "}");
    }

    /** Whether the single BLE device was told to reset to factory state. */
    public boolean reset;

    /**
     * A frame written by the phone to a single BLE device ([command][payload]): 0x02 sets data
     * points ([id][type][length][value]...), 0x03 asks for the listed ids, 0x04 resets, 0x05 is
     * raw data (echoed back). Returns the frame the device notifies in answer (0x06 DP report,
     * 0x07 raw data), or null.
     */
    public byte[] onSingleBleCommand(byte[] frame) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        switch (frame[0]) {
            case 0x02:
                out.write(0x06);
                for (int i = 1; i + 3 <= frame.length; i += 3 + (frame[i + 2] & 0xff)) {
                    byte[] point = java.util.Arrays.copyOfRange(frame, i + 1, i + 3 + (frame[i + 2] & 0xff));
                    dps.put(frame[i] & 0xff, point);
                    out.write(frame[i]);
                    out.write(point, 0, point.length);
                }
                return out.toByteArray();
            case 0x03:
                out.write(0x06);
                for (int i = 1; i < frame.length; i++) {
                    byte[] point = dps.get(frame[i] & 0xff);
                    if (point != null) {
                        out.write(frame[i]);
                        out.write(point, 0, point.length);
                    }
                }
                return out.toByteArray();
            case 0x04:
                reset = true;
                dps.clear();
                return null;
            case 0x05:
                byte[] echo = frame.clone();
                echo[0] = 0x07;
                return echo;
            default:
                return null;
        }
    }

    private final ByteArrayOutputStream wifiFrame = new ByteArrayOutputStream();
    private byte[] wifiSessionKey;

    /**
     * A packet of a BLE+Wi-Fi device's pairing frames ([0][command][length(2)][payload][sum], in
     * 20-byte pieces). 0xE0 opens a session: the device answers six random bytes and both sides
     * take their MD5 as AES key. 0xE1 brings {ssid, passwd, token} sealed with it: with its
     * network's credentials the device activates in the cloud with the token and answers 0;
     * otherwise 1. Answers are [0][0][0][command][length(2)][payload][sum]; null until a frame is whole.
     */
    public byte[] onWifiPairPacket(byte[] packet) throws Exception {
        wifiFrame.write(packet);
        byte[] f = wifiFrame.toByteArray();
        if (f.length < 4 || f.length < 5 + ((f[2] & 0xFF) << 8 | f[3] & 0xFF)) {
            return null;
        }
        wifiFrame.reset();
        int command = f[1] & 0xFF;
        byte[] payload = java.util.Arrays.copyOfRange(f, 4, 4 + ((f[2] & 0xFF) << 8 | f[3] & 0xFF));
        if (command == 0xE0) {
            byte[] random = new byte[6];
            new java.util.Random().nextBytes(random);
            wifiSessionKey = java.security.MessageDigest.getInstance("MD5").digest(random);
            return wifiAnswer(0xE0, random);
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(wifiSessionKey, "AES"));
        JSONObject info = JSON.parseObject(new String(cipher.doFinal(payload), StandardCharsets.UTF_8));
        boolean ok = info.getString("ssid").equals(wifiSsid) && info.getString("passwd").equals(wifiPassword);
        if (ok) {
            joined = activate(info.getString("token"));
        }
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(wifiSessionKey, "AES"));
        return wifiAnswer(0xE1, cipher.doFinal(new byte[]{(byte) (ok && joined != null ? 0 : 1)}));
    }

    private static byte[] wifiAnswer(int command, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(command);
        out.write(payload.length >> 8);
        out.write(payload.length);
        out.write(payload, 0, payload.length);
        int sum = 0;
        for (byte b : out.toByteArray()) {
            sum += b & 0xFF;
        }
        out.write(sum);
        return out.toByteArray();
    }

    /**
     * A 20-byte packet written to the mesh command characteristic: sequence (3), check (2),
     * destination (2), opcode, vendor (2), 10 parameter bytes; bytes 5..19 sealed with the mesh
     * key. Opcode 0xF0 carries the Wi-Fi info in pieces ([index or 0xFF][length][data][sum]);
     * with the last piece the node joins the Wi-Fi, if it is the right one, and activates.
     */
    public void onMeshCommand(byte[] written) throws Exception {
        byte[] p = written.clone();
        if (meshKey != null) {
            byte[] block = new byte[16];
            String[] parts = mac.split(":");
            for (int i = 0; i < 4; i++) {
                block[1 + i] = (byte) Integer.parseInt(parts[parts.length - 1 - i], 16);
            }
            block[5] = 0x01;
            System.arraycopy(p, 0, block, 6, 3);
            byte[] stream = AesCcm.encryptBlock(meshKey, block);
            for (int i = 0; i < 15; i++) {
                p[5 + i] ^= stream[i];
            }
        }
        lastCommand = p;
        int opcode = p[7] & 0xFF;
        int dst = (p[5] & 0xFF) | (p[6] & 0xFF) << 8;
        relayed.clear();
        if (opcode == 0xD0 && meshCode != null) {
            // the phone's link node relays the command over the mesh: each node acts on its own address (or group) only
            for (BleDeviceStandIn node : AIR) {
                if (meshCode.equals(node.meshCode) && (node.meshAddress == dst || node.groups.contains(dst) || dst == 0xFFFF)) {
                    node.power = p[10] == 1;
                    relayed.add(node);
                }
            }
            return;
        }
        if (opcode == 0xE4) {
            // joining a mesh: its address for this node, then the mesh's name
            meshAddress = (p[10] & 0xFF) | (p[11] & 0xFF) << 8;
            meshCode = new String(p, 12, 8, StandardCharsets.UTF_8).trim();
        } else if (opcode == 0xE5) {
            System.arraycopy(p, 10, pendingKey, 0, 10);
        } else if (opcode == 0xE6) {
            System.arraycopy(p, 10, pendingKey, 10, 6);
            meshKey = pendingKey.clone();
        } else if (opcode == 0xD0) {
            power = p[10] == 1;
            relayed.add(this);
        }
        if (opcode != 0xF0) {
            return;
        }
        int len = p[11] & 0xFF;
        int sum = 0;
        for (int i = 0; i < 2 + len; i++) {
            sum += p[10 + i];
        }
        if ((byte) sum != p[12 + len]) {
            return;
        }
        wifiInfo.write(p, 12, len);
        if ((p[10] & 0xFF) != 0xFF) {
            return;
        }
        byte[] info = wifiInfo.toByteArray();
        wifiInfo.reset();
        int pos = 1;
        String ssid = new String(info, pos + 1, info[pos] & 0xFF, StandardCharsets.UTF_8);
        pos += 1 + (info[pos] & 0xFF);
        String password = new String(info, pos + 1, info[pos] & 0xFF, StandardCharsets.UTF_8);
        pos += 1 + (info[pos] & 0xFF);
        String token = new String(info, pos + 1, info[pos] & 0xFF, StandardCharsets.UTF_8);
        if (ssid.equals(wifiSsid) && password.equals(wifiPassword)) {
            joined = activate(token);
        }
    }

    /**
     * What a node in a mesh notifies after the command it took last: its mesh's online report after a status
     * query (0xDA), its state (0xDB: red, green, blue, white, temperature, brightness) after a power command.
     */
    public List<byte[]> meshAnswer() {
        List<byte[]> out = new ArrayList<>();
        int opcode = lastCommand == null || meshKey == null ? 0 : lastCommand[7] & 0xFF;
        if (opcode == 0xDA) {
            // the mesh's online report: this node and each node of its mesh on the air
            for (BleDeviceStandIn node : AIR) {
                if (node == this || meshCode != null && meshCode.equals(node.meshCode)) {
                    out.add(meshStatusReport(meshAddress, node.meshAddress, true));
                }
            }
        } else if (opcode == 0xD0) {
            for (BleDeviceStandIn node : relayed) {
                out.add(meshReport(node.meshAddress, 0xDB, new byte[]{0, 0, 0, 0, 0, (byte) (node.power ? 100 : 0), 0, 0}));
            }
        }
        return out;
    }

    /** The mesh's online report (opcode 0xDC): one (address, online) pair. */
    public byte[] meshStatusReport(int sourceAddress, int address, boolean online) {
        return meshReport(sourceAddress, 0xDC, new byte[]{(byte) address, (byte) (online ? 1 : 0)});
    }

    /**
     * A report as this node notifies it to the phone: sequence (3), source address (2), check
     * (2), then sealed with the mesh key: opcode, vendor id (2) and up to 10 parameter bytes.
     */
    public byte[] meshReport(int sourceAddress, int opcode, byte[] params) {
        byte[] frame = new byte[20];
        frame[0] = 1;
        frame[3] = (byte) sourceAddress;
        frame[4] = (byte) (sourceAddress >> 8);
        frame[7] = (byte) opcode;
        System.arraycopy(params, 0, frame, 10, Math.min(10, params.length));
        byte[] nonce = new byte[8];
        String[] parts = mac.split(":");
        for (int i = 0; i < 4; i++) {
            nonce[i] = (byte) Integer.parseInt(parts[parts.length - 1 - i], 16);
        }
        System.arraycopy(frame, 0, nonce, 4, 3);
        nonce[7] = frame[3];
        byte[] block = new byte[16];
        System.arraycopy(nonce, 0, block, 0, 8);
        block[8] = 0x0d;
        byte[] check = AesCcm.encryptBlock(meshKey, block);
        for (int i = 0; i < 13; i++) {
            check[i] ^= frame[7 + i];
        }
        check = AesCcm.encryptBlock(meshKey, check);
        frame[5] = check[0];
        frame[6] = check[1];
        byte[] counter = new byte[16];
        System.arraycopy(nonce, 0, counter, 1, 8);
        byte[] stream = AesCcm.encryptBlock(meshKey, counter);
        for (int i = 0; i < 13; i++) {
            frame[7 + i] ^= stream[i];
        }
        return frame;
    }

    JSONObject activate(String token) throws Exception {
        JSONObject post = new JSONObject();
        post.put("token", token);
        post.put("uuid", uuid);
        post.put("productId", productId);
        post.put("name", name);
        JSONObject call = new JSONObject();
        call.put("a", "tuya.device.active");
        call.put("v", "1.0");
        call.put("postData", post);
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("tuya.cloud.url")).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(call.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return answer.getBooleanValue("success") ? answer.getJSONObject("result") : null;
        }
    }

    private static byte[] uuid16(int uuid) {
        return new byte[]{(byte) uuid, (byte) (uuid >> 8)};
    }

    private static void writeAd(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(value.length + 1);
        out.write(type);
        out.write(value, 0, value.length);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Advertisements come padded with zeros to 62 bytes (advertising + scan response). */
    private static byte[] pad(byte[] record) {
        byte[] out = new byte[Math.max(62, record.length)];
        System.arraycopy(record, 0, out, 0, record.length);
        return out;
    }
}
