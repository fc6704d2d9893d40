/*
 * The whole bean is serialized with fastjson and published, with reqType also naming the MQTT
 * message.
 */
package com.tuya.sdk.device.wifibackup.bean;

/**
 * A Wi-Fi request to a device: its kind (reqType) and its data.
 */
public class WifiCommonBean<T> {
    public String reqType;
    public T data;
}
