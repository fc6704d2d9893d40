/*
 * Buffers proxy segments in one stream until a complete or last segment arrives, then opens the
 * network PDU and drops it unless it is addressed to its own address or a subscribed group. The
 * message's flag picks the application key or the device key, and the reply goes back to the
 * sender under that same kind of key.
 */
package com.tuya.stub.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.tuya.sdk.bluetooth.NetworkKeyBundle;
import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for a provisioned SIG mesh light of a home's mesh, reached through its Mesh Proxy
 * Service: it opens the network PDUs written to it (unsegmented access messages) with the mesh's
 * network key and its device key or the mesh's application key, keeps the group addresses its
 * models subscribe to (at most MAX_SUBSCRIPTIONS) and its lightness, and answers as a node does:
 * Config Model Subscription Add/Delete -> Subscription Status, Vendor Model Subscription Get ->
 * the list, Generic OnOff Get/Set (to it or a group it subscribes to) -> Generic OnOff Status,
 * Light Lightness Set -> Light Lightness Status (the unacknowledged sets are not answered). Its answers come back as proxy PDUs.
 */
public class SigMeshLightStandIn {
    public static final UUID PROXY = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_IN = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_OUT = UUID.fromString("00002ade-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int MAX_SUBSCRIPTIONS = 8;

    public final String mac;
    public final int address;
    public final byte[] deviceKey;
    public final byte[] appKey;
    public final List<Integer> subscriptions = new ArrayList<>();
    public boolean on = true;
    public int lightness = 0xFFFF;
    private final NetworkKeyBundle network;
    private final java.io.ByteArrayOutputStream in = new java.io.ByteArrayOutputStream();

    public SigMeshLightStandIn(String mac, int address, byte[] networkKey, byte[] appKey, byte[] deviceKey) {
        this.mac = mac;
        this.address = address;
        this.appKey = appKey;
        this.deviceKey = deviceKey;
        this.network = new NetworkKeyBundle(networkKey, 0, 0x100);
    }

    public BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(PROXY, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(PROXY_IN,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(PROXY_OUT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /**
     * A proxy PDU written to it (a network PDU longer than one write comes in segments, joined once the last one
     * came); the proxy PDUs it sends back (none when it is not addressed).
     */
    public List<byte[]> onWrite(byte[] value) {
        List<byte[]> out = new ArrayList<>();
        if (value == null || value.length < 2 || (value[0] & 0x3F) != 0) {
            return out;
        }
        int sar = value[0] & 0xC0;
        if (sar == 0x00 || sar == 0x40) {
            in.reset();
        }
        in.write(value, 1, value.length - 1);
        if (sar == 0x40 || sar == 0x80) {
            return out;
        }
        byte[][] message = network.openNetworkPdu(in.toByteArray());
        if (message == null) {
            return out;
        }
        int dst = ((message[1][0] & 0xFF) << 8) | (message[1][1] & 0xFF);
        if (dst != address && !subscriptions.contains(dst)) {
            return out;
        }
        boolean appMessage = message[2][0] == 1;
        byte[] access = network.openAccess(message, appMessage ? appKey : deviceKey);
        if (access == null || access.length < 2) {
            return out;
        }
        int opcode = ((access[0] & 0xFF) << 8) | (access[1] & 0xFF);
        byte[] p = Arrays.copyOfRange(access, 2, access.length);
        byte[] status = appMessage ? light(opcode, p) : configure(opcode, p);
        if (status == null) {
            return out;
        }
        byte[] self = {(byte) (address >> 8), (byte) address};
        byte[] pdu = appMessage
                ? network.createMessage(0, self, message[0], appKey, Arrays.copyOf(status, 2), SecureUtils.deriveKey(appKey), 0, 5,
                Arrays.copyOfRange(status, 2, status.length))
                : network.createDeviceKeyMessage(self, message[0], deviceKey, Arrays.copyOf(status, 2), 5,
                Arrays.copyOfRange(status, 2, status.length));
        byte[] proxy = new byte[pdu.length + 1];
        System.arraycopy(pdu, 0, proxy, 1, pdu.length);
        out.add(proxy);
        return out;
    }

    private byte[] configure(int opcode, byte[] p) {
        switch (opcode) {
            case 0x801B:
            case 0x801C: {
                int group = (p[2] & 0xFF) | (p[3] & 0xFF) << 8;
                int state = 0;
                if (opcode == 0x801C) {
                    subscriptions.remove(Integer.valueOf(group));
                } else if (!subscriptions.contains(group)) {
                    if (subscriptions.size() >= MAX_SUBSCRIPTIONS) {
                        state = 5;
                    } else {
                        subscriptions.add(group);
                    }
                }
                byte[] status = new byte[2 + 1 + p.length];
                status[0] = (byte) 0x80;
                status[1] = 0x1F;
                status[2] = (byte) state;
                System.arraycopy(p, 0, status, 3, p.length);
                return status;
            }
            case 0x802B: {
                byte[] status = new byte[2 + 1 + p.length + subscriptions.size() * 2];
                status[0] = (byte) 0x80;
                status[1] = 0x2C;
                System.arraycopy(p, 0, status, 3, p.length);
                int at = 3 + p.length;
                for (int group : subscriptions) {
                    status[at++] = (byte) group;
                    status[at++] = (byte) (group >> 8);
                }
                return status;
            }
            default:
                return null;
        }
    }

    /**
     * On/off and lightness are kept apart here, Light Lightness Get is not answered, and only the
     * first parameter byte is read, so the TID and any transition fields are ignored; a Bluetooth
     * mesh light binds Generic OnOff to its lightness and answers that Get.
     */
    private byte[] light(int opcode, byte[] p) {
        switch (opcode) {
            case 0x8201:
                return new byte[]{(byte) 0x82, 0x04, (byte) (on ? 1 : 0)};
            case 0x8202:
            case 0x8203:
                on = p[0] == 1;
                return opcode == 0x8202 ? new byte[]{(byte) 0x82, 0x04, p[0]} : null;
            case 0x824C:
            case 0x824D:
                lightness = (p[0] & 0xFF) | (p[1] & 0xFF) << 8;
                return opcode == 0x824C ? new byte[]{(byte) 0x82, 0x4E, p[0], p[1]} : null;
            default:
                return null;
        }
    }
}
