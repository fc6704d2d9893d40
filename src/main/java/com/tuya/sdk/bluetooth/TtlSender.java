/*
 * Sends Config Default TTL Set carrying KeyBinder.DEFAULT_TTL to a found device through
 * ConfigPduSender, and waits for Default TTL Status. Only a status whose first byte equals that
 * TTL moves on to sending security info; anything else fails.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/** Config Default TTL Set: the node's messages get the mesh's TTL; its status must echo it. */
public class TtlSender extends ConfigPduSender {
    public static final byte[] DEFAULT_TTL_SET = {(byte) 0x80, 0x0D};
    public static final byte[] DEFAULT_TTL_STATUS = {(byte) 0x80, 0x0E};

    public TtlSender(BleSender.Link writer, KeyBinder keyBinder) {
        super(writer, keyBinder);
    }

    public void send(SigMeshSearchDeviceBean device) {
        send(device, DEFAULT_TTL_SET, new byte[]{(byte) KeyBinder.DEFAULT_TTL}, DEFAULT_TTL_STATUS);
    }

    @Override
    protected void onStatus(byte[] parameters) {
        // An empty status also fails, and the length is checked before byte 0 is read.
        if (parameters.length < 1 || parameters[0] != KeyBinder.DEFAULT_TTL) {
            fail("default ttl not taken");
            return;
        }
        actions().sendSecurityInfo();
    }
}
