/*
 * Final fields read once from a BleCommandBuilder's getters at construction, so changing the
 * builder afterwards doesn't change the command.
 */
package com.tuya.sdk.bluetooth;

/**
 * A command to a BLE device as BleCommandBuilder describes it: name, type, data, timeout and the
 * listener of its result.
 */
public class BleCommand {
    /**
     * Declares no methods; it only types the listener field.
     */
    public interface ResultListener {
    }

    public final String name;
    public final int type;
    public final byte[] data;
    public final int timeout;
    public final ResultListener listener;

    public BleCommand(BleCommandBuilder builder) {
        this.name = builder.getName();
        this.type = builder.getType();
        this.data = builder.getData();
        this.timeout = builder.getTimeout();
        this.listener = builder.getListener();
    }
}
