/*
 * Single-method callback, so it can be given as a lambda.
 */
package com.tuya.smart.android.mqtt;

/**
 * Receives every message that comes in on the device channel.
 */
public interface ITuyaMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean messageBean);
}
