/*
 * Collects a request's settings through chained setters that return the builder, and build()
 * yields a DpCommand constructed from the builder itself.
 */
package com.tuya.sdk.bluetooth;

public class BleRequestBuilder {
    public String name;
    public int priority;
    public byte[] data;
    public int length;
    public int code;
    public boolean enabled;

    public BleRequestBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public BleRequestBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BleRequestBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getCode() {
        return code;
    }

    /**
     * The data is cloned both here and in setData, so the builder and its callers never share the
     * array; null passes through as null.
     */
    public byte[] getData() {
        return data==null ? null : data.clone();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BleRequestBuilder setData(byte[] data) {
        this.data = data==null ? null : data.clone();
        return this;
    }

    public int getLength() {
        return length;
    }

    public BleRequestBuilder setLength(int length) {
        this.length = length;
        return this;
    }

    public BleRequestBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DpCommand build() {
        return new DpCommand(this);
    }
}
