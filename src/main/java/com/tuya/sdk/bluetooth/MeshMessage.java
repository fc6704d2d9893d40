/*
 * Packs a builder's fields into one fixed-size packet, optionally encrypts it in place, and writes
 * it over BLE to the device's command UUID, reporting the write result through the builder's
 * callback. The encryption nonce comes from the device mac and the packet's own sequence bytes, so
 * toBytes must fill the sequence before encrypting.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

import java.util.UUID;

/**
 * One 20-byte packet of the mesh command channel, built from a {@link MeshMessageBuilder}:
 * sequence (3 bytes), check (2), destination mesh address (2, little-endian), opcode, vendor id
 * (2, little-endian), then 10 parameter bytes (the extra bytes followed by the payload). With a
 * key and encryption on, bytes 5..19 are AES-CCM encrypted and the check is filled in.
 */
public class MeshMessage {
    public static final String TAG = "MeshMessage";
    public static final UUID SERVICE_UUID = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static final UUID COMMAND_UUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
    public static final int PACKET_SIZE = 20;
    public static final int PARAMS_SIZE = 10;

    public final MeshMessageBuilder builder;

    public MeshMessage(MeshMessageBuilder builder) {
        this.builder = builder;
    }

    public byte[] toBytes() {
        byte[] packet = new byte[PACKET_SIZE];
        int sequence = builder.getSequence();
        // The sequence is written low byte first in three bytes: 0x010203 becomes 03 02 01, and
        // higher bits are dropped.
        packet[0] = (byte) (sequence & 0xFF);
        packet[1] = (byte) (sequence >> 8 & 0xFF);
        packet[2] = (byte) (sequence >> 16 & 0xFF);
        // The mesh address goes low byte first (0x0102 becomes 02 01). Bytes 3 and 4 are not set
        // here and stay zero without encryption.
        packet[5] = (byte) (builder.meshAddress & 0xFF);
        packet[6] = (byte) (builder.meshAddress >> 8 & 0xFF);
        packet[7] = builder.getOpcode();
        // the device type stands in the vendor field when no vendor id is given
        int vendor = builder.vendorId != 0 ? builder.vendorId : builder.getFlags();
        packet[8] = (byte) (vendor & 0xFF);
        packet[9] = (byte) (vendor >> 8 & 0xFF);
        int pos = 10;
        // Extra and payload share the ten bytes from index 10. copy stops at the packet's end, so
        // with 4 extra bytes an 8-byte payload keeps only its first 6.
        pos = copy(builder.getExtra(), packet, pos);
        copy(builder.getPayload(), packet, pos);
        // Needs both the flag and a key; otherwise the packet goes out unencrypted.
        if (builder.encrypted && builder.key != null) {
            AesCcm.ccmEncrypt(builder.key, nonce(packet), packet);
        }
        return packet;
    }

    /**
     * Writes the packet to the device named by the builder; the callback hears whether the write
     * went through.
     */
    public void send() {
        // getType is what yields the callback here.
        final MeshCallbacks.Callback2 callback = builder.getType();
        final String address = builder.getName();
        byte[] packet = toBytes();
        MeshLog.debug(TAG, "send to " + address + ": " + HexFormatter.toHexString(packet));
        BluetoothClientHolder.getInstance().getClient().write(address, SERVICE_UUID, COMMAND_UUID, packet, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (callback == null) {
                    return;
                }
                // Any code other than success becomes a failure that carries the code as a string;
                // a null callback hears nothing.
                if (code == BluetoothClient.CODE_SUCCESS) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(String.valueOf(code), "write to " + address + " failed");
                }
            }
        });
    }

    private static int copy(byte[] src, byte[] packet, int pos) {
        if (src == null) {
            return pos;
        }
        // Clamps to the room left, so a long source cannot overrun the packet.
        int len = Math.min(src.length, PACKET_SIZE - pos);
        System.arraycopy(src, 0, packet, pos, len);
        return pos + len;
    }

    /** The first four bytes of the device's mac, 0x01, then the packet's sequence. */
    private byte[] nonce(byte[] packet) {
        // The mac's octets are taken from the end backwards, so "11:22:33:44:55:66" gives 66 55 44
        // 33. A null name leaves those bytes zero.
        byte[] nonce = new byte[8];
        String name = builder.getName();
        if (name != null) {
            String[] parts = name.split(":");
            for (int i = 0; i < 4 && i < parts.length; i++) {
                nonce[i] = (byte) Integer.parseInt(parts[parts.length - 1 - i], 16);
            }
        }
        nonce[4] = 0x01;
        // Bytes 5..7 repeat the packet's sequence bytes, which is why the sequence must be filled
        // before encryption.
        System.arraycopy(packet, 0, nonce, 5, 3);
        return nonce;
    }
}
