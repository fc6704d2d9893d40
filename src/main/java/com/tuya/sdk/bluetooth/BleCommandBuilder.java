/*
 * Collects a BLE command's settings through chained setters that each return the builder, then
 * build() hands the builder itself to the BleCommand constructor, which takes the values from it.
 */
package com.tuya.sdk.bluetooth;

public class BleCommandBuilder {
    public String name;
    public int type;
    public byte[] data;
    public BleCommand.ResultListener listener;
    public int timeout;

    public BleCommandBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public BleCommand.ResultListener getListener() {
        return listener;
    }

    public BleCommandBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Returns a copy, so a caller cannot change the stored bytes through the result; a null array
     * stays null.
     */
    public byte[] getData() {
        return data==null ? null : data.clone();
    }

    public BleCommandBuilder setData(byte[] data) {
        this.data = data==null ? null : data.clone();
        return this;
    }

    public BleCommandBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public BleCommandBuilder setListener(BleCommand.ResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call creates a new BleCommand from the builder's current values, so one builder can
     * produce several commands.
     */
    public BleCommand build() {
        return new BleCommand(this);
    }
}
