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
    /** A mesh node with its own Wi-Fi (mesh gateway): the network it can join, the mesh key. */
    public String wifiSsid;
    public String wifiPassword;
    public byte[] meshKey;
    /** The cloud's answer ({devId, localKey}) once the node went online with a pairing token. */
    public JSONObject joined;
    private final ByteArrayOutputStream wifiInfo = new ByteArrayOutputStream();

    public BleDeviceStandIn(String mac, String productId, String uuid) {
        this.mac = mac;
        this.productId = productId;
        this.uuid = uuid;
    }

    /** Advertisement of a single BLE device: flags, then its service data. */
    public byte[] advertisement() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int flags = (bound ? 1 : 0) | (shared ? 2 : 0);
        data.write(flags);
        data.write(wifi ? 2 : 1);
        data.write(0);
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
        if ((p[7] & 0xFF) != 0xF0) {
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

    private JSONObject activate(String token) throws Exception {
        JSONObject post = new JSONObject();
        post.put("token", token);
        post.put("uuid", uuid);
        post.put("productId", productId);
        post.put("name", "Mesh gateway");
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
