/*
 * Lets parts follow devices, send them messages on the device channel and check whether it is
 * connected. Implementers supply subscribe and isRealConnect. publishDevice is shared by all of
 * them and always sends through the global channel singleton, not through the implementer.
 */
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

    /** Sends a message to a device on the device channel. */
    default void publishDevice(unnamed.DeviceMqttMessage message, IResultCallback callback) {
        // Only a Map payload is passed on. Any other data, including null, is replaced by an empty
        // LinkedHashMap, so the message is still sent with its devId and protocol but no points.
        java.util.Map<String, Object> data = message.getData() instanceof java.util.Map
                ? (java.util.Map<String, Object>) message.getData() : new java.util.LinkedHashMap<String, Object>();
        com.tuya.smart.android.mqtt.TuyaMqttChannel.getInstance().sendDeviceMqttMessage(message.getDevId(), data,
                message.getProtocol(), callback);
    }
}
