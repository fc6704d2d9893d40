/*
 * Collects the fields of a mesh message through chained setters, each returning this, and hands
 * itself to a MeshMessage constructor when built. Byte arrays are copied on the way in and on the
 * way out, so callers and the builder never share an array. setCommand, setAddress, setData and
 * setCallback are aliases that forward to setOpcode, setName, setPayload and setType. build is an
 * alias for buildMessage.
 */
package com.tuya.sdk.bluetooth;

public class MeshMessageBuilder {
    public byte opcode;
    public byte[] payload;
    public MeshCallbacks.Callback2 type;
    public int flags;
    public int sequence;
    public byte[] extra;
    public boolean enabled;
    public String name;
    public int meshAddress;
    public byte[] key;
    public boolean encrypted;
    public int vendorId;

    public MeshMessageBuilder setOpcode(byte opcode) {
        this.opcode = opcode;
        return this;
    }

    public MeshMessageBuilder setPayload(byte[] payload) {
        // Stores a copy, so later changes to the caller's array don't reach the builder; a null
        // payload stays null.
        if (payload != null) {
            this.payload = payload.clone();
        } else {
            this.payload = null;
        }
        return this;
    }

    public MeshMessageBuilder setType(MeshCallbacks.Callback2 type) {
        this.type = type;
        return this;
    }

    public MeshMessageBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public MeshMessageBuilder setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public MeshMessageBuilder setExtra(byte[] extra) {
        if (extra != null) {
            this.extra = extra.clone();
        } else {
            this.extra = null;
        }
        return this;
    }

    public MeshMessageBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MeshMessageBuilder setName(String name) {
        this.name = name;
        return this;
    }


    public byte getOpcode() {
        return opcode;
    }

    public byte[] getPayload() {
        // Returns a fresh copy each call, so a caller editing the result can't change what
        // buildMessage later passes on.
        if (payload != null) {
            return payload.clone();
        }
        return null;
    }

    public MeshCallbacks.Callback2 getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    public int getSequence() {
        return sequence;
    }

    public byte[] getExtra() {
        if (extra != null) {
            return extra.clone();
        }
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    /**
     * The builder itself is passed, not a snapshot, so setters called after this don't affect the
     * message already built only if MeshMessage copies what it reads.
     */
    public MeshMessage buildMessage() {
        return new MeshMessage(this);
    }

    public MeshMessageBuilder setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    public MeshMessageBuilder setCommand(byte command) {
        return setOpcode(command);
    }

    /**
     * The address string is stored in name, so getName returns whatever was last set through
     * either setName or setAddress.
     */
    public MeshMessageBuilder setAddress(String address) {
        return setName(address);
    }

    public MeshMessageBuilder setData(byte[] data) {
        return setPayload(data);
    }

    public MeshMessageBuilder setKey(byte[] key) {
        // Same copy rule as the payload and extra arrays: null stays null, anything else is
        // cloned.
        this.key = key == null ? null : key.clone();
        return this;
    }

    public MeshMessageBuilder setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
        return this;
    }

    public MeshMessageBuilder setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public MeshMessageBuilder setCallback(MeshCallbacks.Callback2 callback) {
        return setType(callback);
    }

    public MeshMessage build() {
        return buildMessage();
    }
}
