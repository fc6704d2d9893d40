/*
 * Setters store the fields and build returns the same object. pack wraps the stored type and
 * payload in an HRequest for the callback, or reports 11004 when no data was set.
 */
package com.tuya.sdk.hardware;

import com.tuya.sdk.hardwareprotocol.bean.HRequest;

/** Packs a ready payload into a frame for a LAN device (the plain scheme). */
public class NormalControlFrameBuilder {
    private byte[] data;
    private String devId;
    private int type;

    public NormalControlFrameBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public NormalControlFrameBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public NormalControlFrameBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public NormalControlFrameBuilder build() {
        return this;
    }

    public void pack(FramePackCallback callback) {
        if (data == null) {
            callback.onError("11004", "frame data is empty: " + devId);
            return;
        }
        // type is 0 if setType was never called.
        callback.onSuccess(new HRequest(type, data));
    }
}
