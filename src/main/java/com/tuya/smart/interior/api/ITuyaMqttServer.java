package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The device channel's connection: topics followed by this phone.
 */
public interface ITuyaMqttServer {
    /** Follows the messages of a device. */
    void subscribe(String devId, IResultCallback callback);

    /** Whether the channel is really connected now (a device command sent on it gets through). */
    boolean isRealConnect();
}
