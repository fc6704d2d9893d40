/*
 * Builds one configuration message, sends it through ConfigPduSender, and names the status opcode
 * to wait for. When the node's status reply reports success, it moves the flow on to the model
 * bind step through actions().
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * Config Heartbeat Publication Set: the node publishes heartbeats to the provisioner's address
 * (every 8 s, unlimited, TTL 5) under network key 0, so the app hears it is alive.
 */
public class AddressSender extends ConfigPduSender {
    public static final byte[] HEARTBEAT_PUBLICATION_SET = {(byte) 0x80, 0x39};
    public static final byte[] HEARTBEAT_PUBLICATION_STATUS = {0x06};

    public AddressSender(BleSender.Link writer, KeyBinder keyBinder) {
        super(writer, keyBinder);
    }

    public void send(SigMeshSearchDeviceBean device) {
        // The parameters are concatenated in this order: the provisioner address through le16,
        // three single bytes (the third is KeyBinder.DEFAULT_TTL), then two le16(0) fields.
        send(device, HEARTBEAT_PUBLICATION_SET, ProvisioningPduSender.concat(le16(KeyBinder.PROVISIONER_ADDRESS),
                new byte[]{(byte) 0xFF, 0x04, (byte) KeyBinder.DEFAULT_TTL}, le16(0), le16(0)), HEARTBEAT_PUBLICATION_STATUS);
    }

    @Override
    protected void onStatus(byte[] parameters) {
        // On a failed status nothing more is sent, so the chain stops here.
        if (succeeded(parameters)) {
            actions().sendModelBind();
        }
    }
}
