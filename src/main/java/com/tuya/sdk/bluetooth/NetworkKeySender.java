/*
 * Sends the one-byte Network Transmit Set through ConfigPduSender's send. If the status echoes
 * that byte, the node goes to the sender's finish; any other status fails the node.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * Config Network Transmit Set: the node sends each network PDU three times, 20 ms apart; its status
 * ends the configuration, and the node goes to the caller's finale.
 */
public class NetworkKeySender extends ConfigPduSender {
    public static final byte[] NETWORK_TRANSMIT_SET = {(byte) 0x80, 0x24};
    public static final byte[] NETWORK_TRANSMIT_STATUS = {(byte) 0x80, 0x25};
    /** Count 2 (3 transmissions), interval steps 1 ((1 + 1) * 10 ms). */
    public static final byte NETWORK_TRANSMIT = (byte) ((1 << 3) | 2);

    public NetworkKeySender(BleSender.Link writer, KeyBinder keyBinder) {
        super(writer, keyBinder);
    }

    public void send(SigMeshSearchDeviceBean device) {
        // The only parameter is the byte 10, that is (1 << 3) | 2: count 2 in the low three bits
        // and interval steps 1 above them.
        send(device, NETWORK_TRANSMIT_SET, new byte[]{NETWORK_TRANSMIT}, NETWORK_TRANSMIT_STATUS);
    }

    @Override
    protected void onStatus(byte[] parameters) {
        // An empty status, or a first byte other than the value sent, fails the node instead of
        // finishing it.
        if (parameters.length < 1 || parameters[0] != NETWORK_TRANSMIT) {
            fail("network transmit not taken");
            return;
        }
        writer.getSender().finish(device);
    }
}
