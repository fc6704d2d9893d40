/*
 * Sends Wi-Fi credentials and a token to a mesh device as a series of small packets, each sent as
 * its own mesh message. The constructor copies the builder's values and encodes the ssid, password
 * and token into one length-prefixed payload; nothing is sent until resume() posts the first
 * MSG_SEND_NEXT. The handler then sends nextPacket(), each successful send schedules the next
 * packet 500 ms later, a failure ends the chain through onFailure, and running out of packets
 * calls onSuccess. cancel() only sets a flag that makes the handler drop messages.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Message;

import unnamed.GattOpCode;

public class WifiInfoAction extends BaseCommand {

    public static final String TAG = "WifiInfoAction";
    /**
     * Data bytes per packet; with the index, length and checksum bytes, a packet needs at most 10
     * bytes.
     */
    public static final int PAYLOAD_SIZE = 7;
    public static final int MSG_SEND_NEXT = 1;

    public final String name;
    public final byte[] key;
    public final Callback2 callback;
    public final boolean encrypted;
    public final int meshAddress;
    public final int vendorId;
    public byte[] payload;
    /**
     * Counts the packets built so far; only nextPacket advances it, so resuming after cancel
     * continues with the next unsent packet.
     */
    public int packetIndex;
    public boolean cancelled;

    /**
     * Built with the Handler(Callback) constructor, so it binds to the Looper of the thread that
     * constructs the action, and that thread must have one.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // While cancelled, messages are consumed without sending, including a delayed message
            // that was posted before cancel().
            if (cancelled) {
                return true;
            } else {
                if (msg.what == MSG_SEND_NEXT) {
                    sendPacket(nextPacket());
                }
                return false;
            }
        }
    });

    public WifiInfoAction(WifiInfoBuilder builder) {
        this.name = builder.getAddress();
        this.key = builder.getKey();
        this.callback = builder.getCallback();
        this.encrypted = builder.isEncrypted();
        this.meshAddress = builder.getMeshAddress();
        this.vendorId = builder.getVendorId();
        buildPayload(builder);
        MeshLog.debug(TAG, "meshAddress: " + meshAddress);
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * A null packet means the payload is used up, so the caller's callback gets onSuccess and
     * nothing more is sent.
     */
    private void sendPacket(byte[] payload) {
        if (payload == null) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            transmit(new Callback2() {
                @Override
                public void onFailure(String code, String error) {
                    if (callback != null) {
                        callback.onFailure(code, error);
                    }
                }

                @Override
                public void onSuccess() {
                    // The next packet is scheduled only after this send succeeds, so packets go
                    // out one at a time, 500 ms apart.
                    handler.sendEmptyMessageDelayed(MSG_SEND_NEXT, 500);
                }
            }, payload);
        }
    }

    /**
     * Each packet travels as a separate mesh message with the BLE_GATT_OP_CTRL_F0 opcode, sent to
     * the device address stored in name.
     */
    private void transmit(Callback2 callback2, byte[] payload) {
        MeshLog.debug(TAG, "mVendorId: " + vendorId);
        MeshLog.debug(TAG, "mMeshIndex: " + packetIndex);
        new MeshMessageBuilder().setMeshAddress(meshAddress)
                .setCommand(GattOpCode.BLE_GATT_OP_CTRL_F0.getValue())
                .setAddress(name).setData(payload)
                .setKey(key).setEncrypted(encrypted)
                .setVendorId(vendorId).setCallback(callback2)
                .build().send();
    }

    // packet layout: [index, or 0xFF for the last one][data length][data...][checksum]
    public byte[] nextPacket() {
        // Example with a 16-byte payload: packets 0 and 1 carry 7 bytes each and start with 0 and
        // 1; packet 2 has 2 bytes left, carries 16 % 7 = 2 and is marked 0xFF; the next call finds
        // 16 <= 21 and returns null. With 14 bytes, the second packet has exactly 7 left and is
        // marked 0xFF.
        if (payload.length <= PAYLOAD_SIZE * packetIndex) {
            return null;
        } else {
            // The array is always 10 bytes long; when fewer than 7 data bytes are copied, the
            // bytes after the checksum stay zero.
            byte[] packet = new byte[10];
            int remaining = payload.length - (packetIndex * PAYLOAD_SIZE);
            int blockSize;
            if (remaining / PAYLOAD_SIZE > 0) {
                if (remaining == PAYLOAD_SIZE) {
                    packet[0] = (byte) 0xFF;
                } else {
                    packet[0] = (byte) (packetIndex & 0xFF);
                }
                blockSize = PAYLOAD_SIZE;
            } else {
                // Reached only when 1 to 6 bytes remain; here remaining equals payload.length % 7,
                // so the modulo gives the correct size.
                blockSize = payload.length % PAYLOAD_SIZE;
                packet[0] = (byte) 0xFF;
            }
            packet[1] = (byte) (blockSize & 0xFF);
            System.arraycopy(payload, packetIndex++ * PAYLOAD_SIZE, packet, 2, blockSize);
            // The checksum covers the index byte, the length byte and the data bytes.
            packet[2 + blockSize] = checksum(packet, 2 + blockSize);
            return packet;
        }
    }

    /**
     * Adds the signed bytes and keeps the low 8 bits, which equals their sum modulo 256.
     */
    private byte checksum(byte[] buf, int len) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += buf[i];
        }
        return (byte) (sum & 0xFF);
    }

    /**
     * Starts sending, or after cancel() continues from the next unsent packet.
     */
    public void resume() {
        cancelled = false;
        handler.sendEmptyMessage(MSG_SEND_NEXT);
    }

    // payload layout: total length, ssid length, ssid, password length, password, token length, token
    private void buildPayload(WifiInfoBuilder builder) {
        String ssid = builder.getSsid();
        String passwd = builder.getPassword();
        String token = builder.getToken();
        // Lengths are counted in bytes from getBytes() in the platform default charset, so ssid
        // and token must be non-null. Each length, including the total, is stored in one byte that
        // keeps only its low 8 bits.
        int tokenLength = token.getBytes().length;
        int ssidLength = ssid.getBytes().length;
        int passwdLength = passwd.getBytes().length;
        // The 4 extra bytes hold the total length and the three field lengths. Example: a 4-byte
        // ssid, an empty password and a 10-byte token give 18 bytes, laid out as 18, 4, ssid, 0,
        // 10, token.
        int length =  tokenLength + ssidLength + passwdLength + 4;
        payload = new byte[length];
        payload[0] = (byte) (payload.length & 0xFF);
        payload[1] = (byte) (ssidLength & 0xFF);
        MeshLog.error(TAG, "ssid:" + HexFormatter.toHexString(ssid.getBytes()));
        System.arraycopy(ssid.getBytes(), 0, payload , 2, ssidLength);
        int pos = 2;
        pos += ssidLength;
        payload[pos++] = (byte) (passwdLength & 0xFF);
        // An empty password skips the copy and leaves only its zero length byte.
        if (passwdLength > 0) {
            System.arraycopy(passwd.getBytes(), 0, payload , pos, passwdLength);
            pos += passwdLength;
        }
        payload[pos++] = (byte) (tokenLength & 0xFF);
        System.arraycopy(token.getBytes(), 0, payload, pos, tokenLength);
        MeshLog.debug(TAG, "payload length: " + payload.length);
    }

}
