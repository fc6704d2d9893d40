/*
 * A fixed record of one BLE message's settings: the constructor reads name, alias, uuid, priority,
 * flag, payload, key, length, enabled state and listener from a BleMessageBuilder once, and the
 * packet exposes them as final public fields.
 */
package com.tuya.sdk.bluetooth;

/**
 * A data packet for a BLE device as BleMessageBuilder describes it.
 */
public class BleDataPacket {
    public interface PacketListener {
    }

    public final String name;
    public final String alias;
    public final String uuid;
    public final int priority;
    public final byte flag;
    public final byte[] data;
    public final byte[] key;
    public final int length;
    public final boolean enabled;
    public final PacketListener listener;

    /**
     * The builder must be fully set before this runs, because each getter is read exactly once and
     * later builder changes do not reach the packet's fields.
     */
    public BleDataPacket(BleMessageBuilder builder) {
        this.name = builder.getName();
        this.alias = builder.getAlias();
        this.uuid = builder.getUuid();
        this.priority = builder.getPriority();
        this.flag = builder.getFlag();
        this.data = builder.getData();
        this.key = builder.getKey();
        this.length = builder.getLength();
        this.enabled = builder.isEnabled();
        this.listener = builder.getListener();
    }
}
