/*
 * Holds the settings of a BLE data packet, filled through chained setters that each return the
 * builder, and build() passes the builder to the BleDataPacket constructor, which takes the values
 * from it. Byte arrays are cloned both when stored and when returned, so later changes to a
 * caller's array never reach the builder or the packet.
 */
package com.tuya.sdk.bluetooth;

public class BleMessageBuilder {
    public String name;
    public String alias;
    public int priority;
    public byte[] key;
    public String uuid;
    public byte flag;
    public byte[] data;
    public BleDataPacket.PacketListener listener;
    public boolean enabled;
    public int length;


    public byte[] getData() {
        return data==null ? null : data.clone();
    }

    public BleMessageBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public BleMessageBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Requires a key to have been set, because cloning a null key throws NullPointerException;
     * setKey likewise needs a non-null array.
     */
    public byte[] getKey() {
        return key.clone();
    }

    public String getAlias() {
        return alias;
    }

    public int getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public byte getFlag() {
        return flag;
    }

    public String getUuid() {
        return uuid;
    }

    public int getLength() {
        return length;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BleMessageBuilder setListener(BleDataPacket.PacketListener listener) {
        this.listener = listener;
        return this;
    }

    public BleDataPacket.PacketListener getListener() {
        return listener;
    }

    public BleMessageBuilder setData(byte[] data) {
        this.data = data==null ? null : data.clone();
        return this;
    }

    public BleMessageBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public BleMessageBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public BleMessageBuilder setFlag(byte flag) {
        this.flag = flag;
        return this;
    }

    public BleMessageBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BleMessageBuilder setKey(byte[] key) {
        this.key = key.clone();
        return this;
    }

    public BleMessageBuilder setLength(int length) {
        this.length = length;
        return this;
    }

    /**
     * Each call builds a new BleDataPacket from the builder's current values.
     */
    public BleDataPacket build() {
        return new BleDataPacket(this);
    }


}
