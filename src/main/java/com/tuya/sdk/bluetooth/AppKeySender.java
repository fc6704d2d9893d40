/*
 * Sends one configuration message through ConfigPduSender and waits for the matching status
 * opcode. On success it continues the chain with the network key bind step.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * Config Model App Bind: application key 0 to the Generic OnOff Server of the node's primary
 * element, so the node takes on/off commands sealed with the mesh's application key.
 */
public class AppKeySender extends ConfigPduSender {
    public static final byte[] MODEL_APP_BIND = {(byte) 0x80, 0x3D};
    public static final byte[] MODEL_APP_STATUS = {(byte) 0x80, 0x3E};
    public static final int GENERIC_ONOFF_SERVER = 0x1000;

    public AppKeySender(BleSender.Link writer, KeyBinder keyBinder) {
        super(writer, keyBinder);
    }

    public void send(SigMeshSearchDeviceBean device) {
        // Rebuilds the node's 16-bit unicast address from its first two bytes, high byte first.
        // Example: bytes 0x00 0x05 give 5. The result is then passed through le16 as the element
        // address.
        int element = ((device.getProvisionedMeshNode().getUnicastAddress()[0] & 0xFF) << 8)
                | (device.getProvisionedMeshNode().getUnicastAddress()[1] & 0xFF);
        send(device, MODEL_APP_BIND, ProvisioningPduSender.concat(le16(element), le16(0), le16(GENERIC_ONOFF_SERVER)),
                MODEL_APP_STATUS);
    }

    @Override
    protected void onStatus(byte[] parameters) {
        // Without a successful status, the network key bind step is never requested.
        if (succeeded(parameters)) {
            actions().sendNetworkKeyBind();
        }
    }
}
