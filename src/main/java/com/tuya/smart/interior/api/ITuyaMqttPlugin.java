package com.tuya.smart.interior.api;

/**
 * The device channel's connection, registered with the plugin manager by the part that runs it.
 */
public interface ITuyaMqttPlugin {
    ITuyaMqttServer getMqttServerInstance();
}
