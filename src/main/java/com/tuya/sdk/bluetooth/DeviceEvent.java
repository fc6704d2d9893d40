/*
 * An immutable pair of type and data; getValue returns the same object as getData.
 */
package com.tuya.sdk.bluetooth;

/**
 * An event of a BLE device session: its type (0 UTC time, 1 local time) and data (a time in
 * milliseconds when the phone sends it; the answered type when the device acknowledges it).
 */
public class DeviceEvent {
    private final int type;
    private final Object data;

    /**
     * data is an untyped Object, so readers cast it according to the type.
     */
    public DeviceEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getValue() {
        return data;
    }
}
