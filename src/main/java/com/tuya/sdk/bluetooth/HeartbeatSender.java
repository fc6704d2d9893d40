/*
 * Stores the device and builds the AppKey Add parameters from keys[1]. It sends them through
 * ConfigPduSender's send, naming the status opcode to wait for. On a successful status it calls
 * the actions' sendHeartbeatRequest.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * Config AppKey Add: the mesh's application key (keys: network key, application key; hex) as
 * index 0 under network key index 0. The node's AppKey Status goes on to the model binding.
 */
public class HeartbeatSender extends ConfigPduSender {
    public static final byte[] APPKEY_ADD = {0x00};
    public static final byte[] APPKEY_STATUS = {(byte) 0x80, 0x03};

    public HeartbeatSender(BleSender.Link writer, KeyBinder keyBinder) {
        super(writer, keyBinder);
    }

    public void send(SigMeshSearchDeviceBean device, String[] keys) {
        // The device is set before the key check, so even the failure path runs with it set.
        this.device = device;
        if (keys == null || keys.length < 2) {
            fail("no application key");
            return;
        }
        byte[] appKey = HexFormatter.hexToBytes(keys[1]);
        // Three zero bytes lead (both key indexes 0, packed), then the key. A 32-digit hex key
        // gives 16 bytes, 19 in all.
        byte[] parameters = new byte[3 + appKey.length];
        System.arraycopy(appKey, 0, parameters, 3, appKey.length);
        send(device, APPKEY_ADD, parameters, APPKEY_STATUS);
    }

    @Override
    protected void onStatus(byte[] parameters) {
        // A failed status does nothing here; only success moves on.
        if (succeeded(parameters)) {
            actions().sendHeartbeatRequest();
        }
    }
}
