/*
 * Contract for sending a data map to one device under a protocol number, with the outcome reported
 * through IResultCallback. It also adds and removes listeners for incoming messages.
 */
package com.tuya.smart.android.mqtt;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/**
 * The device channel: messages to devices, and listeners for the messages that come back.
 */
public interface ITuyaMqttChannel {

    void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback);

    /** Whether the channel is reading messages from the cloud now. */
    boolean isConnected();
}
