/*
 * Runs the provisioning exchange in PDU order (invite, start, public key, confirmation, random,
 * data), with each step reusing values the earlier ones kept, so the same instance must see the
 * whole sequence. The data step derives the device key and the network bundle and marks the node
 * provisioned. After that, a network PDU is first tried as an application-key OnOff or lightness
 * message and then as a device-key configuration message. Anything addressed to another node
 * sharing its network key is handed to that node through the static AIR list. Replies are cut into
 * proxy segments of 19 bytes.
 */
package com.tuya.stub.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.tuya.sdk.bluetooth.NetworkKeyBundle;
import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.KeyAgreement;

/**
 * Stands in for an unprovisioned SIG mesh node (a device): it advertises the unprovisioned device
 * beacon, answers the provisioning protocol over its Mesh Provisioning Service (capabilities,
 * its public key, confirmation and random, data -> complete) and, once provisioned, offers the
 * Mesh Proxy Service and answers configuration messages sealed with its device key, and Generic
 * OnOff Get/Set and Light Lightness Get/Set (the application key, to it or a group it subscribes to) with its state's
 * status, printing each switch; as a proxy it relays to the other nodes of its mesh what is addressed to them. What it
 * was given (address, keys, bindings, group subscriptions, heartbeat, TTL, power) is kept in its fields.
 */
public class SigMeshNodeStandIn {
    public static final UUID PROVISIONING = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");
    public static final UUID PROVISIONING_IN = UUID.fromString("00002adb-0000-1000-8000-00805f9b34fb");
    public static final UUID PROVISIONING_OUT = UUID.fromString("00002adc-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_IN = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_OUT = UUID.fromString("00002ade-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    public final byte[] uuid;
    /** Algorithms it offers (bit 0: FIPS P-256). */
    public int algorithms = 1;
    /** When set, its confirmation is spoilt (a node that does not know the secret). */
    public boolean forgeConfirmation;

    public boolean provisioned;
    public int unicastAddress;
    public byte[] networkKey;
    public byte[] deviceKey;
    public byte[] appKey;
    public final List<Integer> boundModels = new ArrayList<>();
    /** The group addresses its models subscribe to. */
    public final List<Integer> subscriptions = new ArrayList<>();
    public int heartbeatDestination;
    public int defaultTtl;
    public int networkTransmit = -1;
    /** Its Generic OnOff state (the plug's power). */
    public boolean on;
    /** A light: its Light Lightness server (0..65535, 0 off) is bound to its Generic OnOff. */
    public boolean light;
    /** A light's lightness, and the last one it had on (which switching it on brings back). */
    public int level = 0xFFFF;
    private int last = 0xFFFF;

    private final ByteArrayOutputStream in = new ByteArrayOutputStream();
    private byte[] invite, capabilities, start, provisionerKey, ownKey, secret, salt, provisionerConfirmation, random;
    private KeyPair keyPair;
    private NetworkKeyBundle network;
    private final TreeMap<Integer, byte[]> segments = new TreeMap<>();

    public SigMeshNodeStandIn(String mac) {
        this.mac = mac;
        this.uuid = Arrays.copyOf(mac.replace(":", "").getBytes(StandardCharsets.US_ASCII), 16);
        AIR.add(this);
    }

    /** The nodes on the air: a proxy relays to the others of its mesh what is addressed to them. */
    private static final List<SigMeshNodeStandIn> AIR = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A node provisioned earlier into the mesh of these keys, at this address. */
    public void joined(byte[] networkKey, byte[] appKey, int address) {
        this.networkKey = networkKey;
        this.appKey = appKey;
        this.unicastAddress = address;
        this.network = new NetworkKeyBundle(networkKey, 0, 0);
        this.provisioned = true;
    }

    /** Flags, the unprovisioned device beacon (UUID, no OOB) and the provisioning service's data. */
    public byte[] advertisement() {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        field(record, 0x01, new byte[]{0x06});
        field(record, 0x2B, concat(new byte[]{0x00}, uuid, new byte[2]));
        field(record, 0x03, new byte[]{0x27, 0x18});
        field(record, 0x16, concat(new byte[]{0x27, 0x18}, uuid, new byte[2]));
        return Arrays.copyOf(record.toByteArray(), 62);
    }

    /** The service it offers: provisioning until provisioned, then the proxy. */
    public BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(provisioned ? PROXY : PROVISIONING, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(provisioned ? PROXY_IN : PROVISIONING_IN,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(provisioned ? PROXY_OUT : PROVISIONING_OUT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        return service;
    }

    /** A proxy PDU written to it; the proxy PDUs it notifies back. */
    public List<byte[]> onWrite(byte[] value) throws Exception {
        int sar = value[0] & 0xC0;
        if (sar == 0x00 || sar == 0x40) {
            in.reset();
        }
        in.write(value, 1, value.length - 1);
        if (sar != 0x00 && sar != 0xC0) {
            return new ArrayList<>();
        }
        byte[] pdu = in.toByteArray();
        List<byte[]> status = (value[0] & 0x3F) == 0x00 ? onOff(pdu, true) : null;
        if (status != null) {
            return status;
        }
        // Every proxy PDU type other than 3 goes to network handling, so mesh beacons (1) and
        // proxy configuration messages (2) are not told apart. Provisioning PDUs are accepted even
        // after provisioning, whichever service gattService offers. A Bluetooth mesh proxy handles
        // each of these separately.
        return (value[0] & 0x3F) == 0x03 ? proxy(0x03, provisioning(pdu)) : proxy(0x00, network(pdu));
    }

    private byte[] provisioning(byte[] pdu) throws Exception {
        byte[] p = Arrays.copyOfRange(pdu, 1, pdu.length);
        switch (pdu[0]) {
            case 0x00:
                invite = p;
                capabilities = new byte[]{0x01, (byte) (algorithms >> 8), (byte) algorithms, 0, 0, 0, 0, 0, 0, 0, 0};
                return concat(new byte[]{0x01}, capabilities);
            case 0x02:
                start = p;
                return null;
            case 0x03:
                provisionerKey = p;
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keyPair = generator.generateKeyPair();
                ECPoint w = ((ECPublicKey) keyPair.getPublic()).getW();
                ownKey = concat(coordinate(w.getAffineX()), coordinate(w.getAffineY()));
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(keyPair.getPrivate());
                agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(
                        new BigInteger(1, Arrays.copyOf(p, 32)), new BigInteger(1, Arrays.copyOfRange(p, 32, 64))),
                        ((ECPublicKey) keyPair.getPublic()).getParams())), true);
                secret = agreement.generateSecret();
                return concat(new byte[]{0x03}, ownKey);
            case 0x05:
                provisionerConfirmation = p;
                salt = SecureUtils.calculateSalt(concat(invite, capabilities, start, provisionerKey, ownKey));
                random = new byte[16];
                new java.security.SecureRandom().nextBytes(random);
                byte[] confirmation = confirmation(random);
                if (forgeConfirmation) {
                    confirmation[0] ^= 1;
                }
                return concat(new byte[]{0x05}, confirmation);
            case 0x06:
                if (!Arrays.equals(provisionerConfirmation, confirmation(p))) {
                    return new byte[]{0x09, 0x04};
                }
                salt = SecureUtils.calculateSalt(concat(salt, p, random));
                return concat(new byte[]{0x06}, random);
            case 0x07:
                byte[] sessionKey = SecureUtils.calculateK1(secret, salt, "prsk".getBytes(StandardCharsets.US_ASCII));
                byte[] nonce = Arrays.copyOfRange(SecureUtils.calculateK1(secret, salt, "prsn".getBytes(StandardCharsets.US_ASCII)), 3, 16);
                byte[] data = SecureUtils.decryptCcm(sessionKey, nonce, p, 8);
                if (data == null) {
                    return new byte[]{0x09, 0x06};
                }
                ByteBuffer fields = ByteBuffer.wrap(data);
                networkKey = new byte[16];
                fields.get(networkKey);
                fields.getShort();
                fields.get();
                int ivIndex = fields.getInt();
                unicastAddress = fields.getShort() & 0xFFFF;
                deviceKey = SecureUtils.calculateK1(secret, salt, "prdk".getBytes(StandardCharsets.US_ASCII));
                network = new NetworkKeyBundle(networkKey, ivIndex, 0);
                provisioned = true;
                return new byte[]{0x08};
            default:
                return new byte[]{0x09, 0x02};
        }
    }

    private byte[] confirmation(byte[] random) {
        byte[] key = SecureUtils.calculateK1(secret, salt, "prck".getBytes(StandardCharsets.US_ASCII));
        return SecureUtils.calculateCmac(concat(random, new byte[16]), key);
    }

    /** A network PDU: its access message (joined from segments) answered with a status, sealed with the device key. */
    private List<byte[]> network(byte[] pdu) {
        byte[] open = network == null ? null : network.openNetwork(pdu);
        if (open != null && (((open[6] & 0xFF) << 8) | (open[7] & 0xFF)) != unicastAddress) {
            // the proxy relays it over the mesh to the node at that address, whose status comes back through it
            for (SigMeshNodeStandIn node : AIR) {
                if (node != this && node.provisioned && node.unicastAddress == (((open[6] & 0xFF) << 8) | (open[7] & 0xFF))
                        && Arrays.equals(node.networkKey, networkKey)) {
                    return node.network(pdu);
                }
            }
        }
        if (open == null || (open[6] & 0xFF) != (unicastAddress >> 8) || (open[7] & 0xFF) != (unicastAddress & 0xFF)) {
            return new ArrayList<>();
        }
        int seq = ((open[1] & 0xFF) << 16) | ((open[2] & 0xFF) << 8) | (open[3] & 0xFF);
        byte[] src = Arrays.copyOfRange(open, 4, 6);
        byte[] lower = Arrays.copyOfRange(open, 8, open.length);
        byte[] upper;
        int seqAuth = seq;
        if ((lower[0] & 0x80) == 0) {
            upper = Arrays.copyOfRange(lower, 1, lower.length);
        } else {
            int seqZero = ((lower[1] & 0x7F) << 6) | ((lower[2] & 0xFF) >> 2);
            int segO = ((lower[2] & 0x03) << 3) | ((lower[3] & 0xFF) >> 5);
            int segN = lower[3] & 0x1F;
            // Segments are keyed by SegO alone, and no Segment Acknowledgment is ever sent, unlike
            // a Bluetooth mesh node, which acknowledges segmented messages sent to its unicast
            // address.
            segments.put(segO, Arrays.copyOfRange(lower, 4, lower.length));
            if (segments.size() <= segN) {
                return new ArrayList<>();
            }
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (byte[] segment : segments.values()) {
                joined.write(segment, 0, segment.length);
            }
            segments.clear();
            upper = joined.toByteArray();
            seqAuth = (seq & ~0x1FFF) | seqZero;
            if (seqAuth > seq) {
                seqAuth -= 0x2000;
            }
        }
        byte[] nonce = concat(new byte[]{0x02, 0x00, (byte) (seqAuth >> 16), (byte) (seqAuth >> 8), (byte) seqAuth}, src,
                Arrays.copyOfRange(open, 6, 8), ByteBuffer.allocate(4).putInt(network.ivIndex).array());
        byte[] access = SecureUtils.decryptCcm(deviceKey, nonce, upper, 4);
        byte[] status = access == null ? null : configure(access);
        if (status == null) {
            return new ArrayList<>();
        }
        return network.createDeviceKeyMessages(Arrays.copyOfRange(open, 6, 8), src, deviceKey, 5, status);
    }

    /**
     * A Generic OnOff or (a light's) Light Lightness Get or Set (sealed with the application key) to
     * it: the state it keeps, answered with its status as a proxy PDU; null for any other message. A
     * light's on/off is bound to its lightness: off is lightness 0, on its last level, and a change of
     * either is told with both statuses.
     */
    private List<byte[]> onOff(byte[] pdu, boolean proxy) {
        byte[][] message = network == null || appKey == null ? null : network.openNetworkPdu(pdu);
        int dst = message == null ? -1 : ((message[1][0] & 0xFF) << 8) | (message[1][1] & 0xFF);
        List<byte[]> out = new ArrayList<>();
        if (proxy && message != null && message[2][0] == 1 && dst != unicastAddress) {
            // the proxy relays it over the mesh: the node at that address (or each node of that group) acts on it, its
            // status comes back through the proxy
            for (SigMeshNodeStandIn node : AIR) {
                List<byte[]> status = node != this && node.provisioned && (node.unicastAddress == dst || node.subscriptions.contains(dst))
                        && Arrays.equals(node.networkKey, networkKey) ? node.onOff(pdu, false) : null;
                if (status != null) {
                    out.addAll(status);
                }
            }
        }
        if (message == null || message[2][0] != 1 || dst != unicastAddress && !subscriptions.contains(dst)) {
            return out.isEmpty() ? null : out;
        }
        byte[] access = network.openAccess(message, appKey);
        boolean lightness = light && access != null && access.length >= 2 && access[1] >= 0x4B && access[1] <= 0x4D;
        if (access == null || access.length < 2 || (access[0] & 0xFF) != 0x82 || !lightness && (access[1] < 0x01 || access[1] > 0x03)) {
            return null;
        }
        boolean set = access[1] != 0x01 && access[1] != 0x4B;
        if (set && lightness) {
            level = (access[2] & 0xFF) | ((access[3] & 0xFF) << 8);
            on = level > 0;
            last = on ? level : last;
        } else if (set) {
            // Only the OnOff byte is read: the TID and the optional transition time and delay of a
            // Generic OnOff Set are ignored, so every Set takes effect at once.
            on = access[2] == 1;
            level = on ? last : 0;
        }
        if (set) {
            System.out.println("SIG node " + String.format("%04x", unicastAddress) + " is switched " + (on ? "on" : "off"));
        }
        if (!lightness || set) {
            out.add(status(message[0], 0x04, new byte[]{(byte) (on ? 1 : 0)}));
        }
        if (lightness || set && light) {
            out.add(status(message[0], 0x4E, new byte[]{(byte) level, (byte) (level >> 8)}));
        }
        return out;
    }

    /** A status message (opcode 0x82 then its second byte) from it to dst, as a proxy PDU. */
    private byte[] status(byte[] dst, int opcode, byte[] parameters) {
        byte[] self = {(byte) (unicastAddress >> 8), (byte) unicastAddress};
        return concat(new byte[]{0x00}, network.createMessage(0, self, dst, appKey, new byte[]{(byte) 0x82, (byte) opcode},
                SecureUtils.deriveKey(appKey), 0, 5, parameters));
    }

    /** The status answering a configuration message; null for one it does not know. */
    private byte[] configure(byte[] access) {
        int opcode = (access[0] & 0x80) == 0 ? access[0] : ((access[0] & 0xFF) << 8) | (access[1] & 0xFF);
        byte[] p = Arrays.copyOfRange(access, (access[0] & 0x80) == 0 ? 1 : 2, access.length);
        switch (opcode) {
            case 0x00:
                // One application key is kept, and each AppKey Add replaces it whatever its key
                // indexes; a Bluetooth mesh node keeps its application keys in a list by index.
                appKey = Arrays.copyOfRange(p, 3, 19);
                return concat(new byte[]{(byte) 0x80, 0x03, 0x00}, Arrays.copyOf(p, 3));
            case 0x803D:
                boolean known = appKey != null;
                if (known) {
                    boundModels.add((p[4] & 0xFF) | ((p[5] & 0xFF) << 8));
                }
                return concat(new byte[]{(byte) 0x80, 0x3E, (byte) (known ? 0x00 : 0x03)}, p);
            case 0x8039:
                // Only the destination is kept; no heartbeat messages are ever published.
                heartbeatDestination = (p[0] & 0xFF) | ((p[1] & 0xFF) << 8);
                return concat(new byte[]{0x06, 0x00}, p);
            case 0x800D:
                defaultTtl = p[0];
                return new byte[]{(byte) 0x80, 0x0E, p[0]};
            case 0x8024:
                networkTransmit = p[0] & 0xFF;
                return new byte[]{(byte) 0x80, 0x25, p[0]};
            case 0x801B:
            case 0x801C:
                // Config Model Subscription Add/Delete: the group address, answered with the Subscription Status
                Integer group = (p[2] & 0xFF) | ((p[3] & 0xFF) << 8);
                subscriptions.remove(group);
                if (opcode == 0x801B) {
                    subscriptions.add(group);
                }
                return concat(new byte[]{(byte) 0x80, 0x1F, 0x00}, p);
            default:
                return null;
        }
    }

    /** Proxy PDUs of the type carrying each PDU, 20 bytes a notification at most. */
    private static List<byte[]> proxy(int type, byte[] pdu) {
        List<byte[]> out = new ArrayList<>();
        return pdu == null ? out : proxy(type, java.util.Collections.singletonList(pdu));
    }

    private static List<byte[]> proxy(int type, List<byte[]> pdus) {
        List<byte[]> out = new ArrayList<>();
        for (byte[] pdu : pdus) {
            if (pdu.length <= 19) {
                out.add(concat(new byte[]{(byte) type}, pdu));
                continue;
            }
            for (int offset = 0; offset < pdu.length; offset += 19) {
                int end = Math.min(pdu.length, offset + 19);
                int sar = offset == 0 ? 0x40 : (end == pdu.length ? 0xC0 : 0x80);
                out.add(concat(new byte[]{(byte) (sar | type)}, Arrays.copyOfRange(pdu, offset, end)));
            }
        }
        return out;
    }

    private static byte[] coordinate(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, 32 - length, length);
        return out;
    }

    private static void field(ByteArrayOutputStream record, int type, byte[] data) {
        record.write(data.length + 1);
        record.write(type);
        record.write(data, 0, data.length);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
