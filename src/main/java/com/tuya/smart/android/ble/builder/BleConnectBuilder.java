/*
 * Fluent request object whose setters all return this. A list of these goes to
 * ITuyaBleManager.connectBleDevice or disconnectBleDevice.
 */
package com.tuya.smart.android.ble.builder;

/**
 * A request to connect a bound BLE device: which device, how urgently, and whether to connect
 * without waiting for its advertisement.
 */
public class BleConnectBuilder {
    public enum Level {
        NORMAL, FORCE
    }

    private String devId;
    /**
     * Defaults to NORMAL; directConnect defaults to false and devId to null.
     */
    private Level level = Level.NORMAL;
    private boolean directConnect;

    public BleConnectBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public BleConnectBuilder setLevel(Level level) {
        this.level = level;
        return this;
    }

    public BleConnectBuilder setDirectConnect(boolean directConnect) {
        this.directConnect = directConnect;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public Level getLevel() {
        return level;
    }

    public boolean isDirectConnect() {
        return directConnect;
    }
}
