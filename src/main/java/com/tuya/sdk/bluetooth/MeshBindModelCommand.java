/*
 * Builds the Subscription Add message by taking its parameters and reply opcode from a
 * ConfigModelSubscriptionDelete and supplying only its own opcode.
 */
package com.tuya.sdk.bluetooth;

/**
 * Config Model Subscription Add (0x801B): subscribes a model (SIG or vendor) of an element of a
 * node to a group address; answered by a Config Model Subscription Status (0x801F). Its
 * parameters are laid out as the Delete's.
 */
public class MeshBindModelCommand extends MeshConfigMessage {
    public static final int OPCODE = 0x801B;

    private final ConfigModelSubscriptionDelete layout;

    public MeshBindModelCommand(byte[] elementAddress, byte[] subscriptionAddress, int modelId) {
        // Used only for its byte layout and reply opcode; the delete's own opcode is never sent.
        layout = new ConfigModelSubscriptionDelete(elementAddress, subscriptionAddress, modelId);
    }

    @Override
    public byte[] buildParams() {
        return layout.buildParams();
    }

    @Override
    public int getOpCode() {
        return OPCODE;
    }

    @Override
    public int getResponseOpCode() {
        // Add and Delete share the reply opcode that the delete layout gives.
        return layout.getResponseOpCode();
    }
}
