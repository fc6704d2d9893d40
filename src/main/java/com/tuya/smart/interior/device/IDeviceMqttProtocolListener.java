/*
 * Typed callback: T is the message class that the listener's messages are parsed into.
 */
package com.tuya.smart.interior.device;

/**
 * Gets the device-channel messages of one kind, parsed into their message class.
 */
public interface IDeviceMqttProtocolListener<T> {
    void onResult(T result);
}
