/*
 * Wraps one control request for a mesh node. The constructor copies its fields from a
 * BleRequestBuilder, and each method builds a D7-opcode message through MeshMessageBuilder with a
 * three-byte header: a type byte (1 for enable, 0 for disable) followed by the sequence. The send
 * methods also set node id, payload, ack flag and callback, then send the message. The build
 * methods leave those out and return the message bytes.
 */
package com.tuya.sdk.bluetooth;

import unnamed.GattOpCode;

public class DpCommand extends BaseCommand {
    public final boolean needsAck;
    public int sequence;
    public int deviceType;
    public int commandType;
    public byte[] payload;
    public String nodeId;

    /**
     * Field names differ from the getters they read: priority becomes deviceType, code becomes
     * commandType and length becomes sequence. The int and boolean values are copied once, here.
     */
    public DpCommand(BleRequestBuilder request) {
        deviceType = request.getPriority();
        commandType = request.getCode();
        nodeId = request.getName();
        payload = request.getData();
        sequence = request.getLength();
        needsAck = request.isEnabled();
    }

    public void sendEnable(Callback2 callback2) {
        MeshMessageBuilder meshMessageBuilder = new MeshMessageBuilder();
        byte[] extra = new byte[3];
        extra[0] = 0x01;//type

        // The sequence is written low byte first: 0x1234 gives extra[1] = 0x34 and extra[2] =
        // 0x12, and bits above 16 are dropped.
        extra[1] = (byte) (sequence & 0xFF);//生成包序号
        extra[2] = (byte) (sequence >> 8 & 0xFF);//高位

        meshMessageBuilder
                .setExtra(extra)
                .setFlags(deviceType)
                .setOpcode(GattOpCode.BLE_GATT_OP_CTRL_D7.getValue())
                .setName(nodeId)
                .setPayload(payload)
                .setEnabled(needsAck)
                .setSequence(commandType)
                .setType(callback2)
                .buildMessage()
                .send();
    }

    public void sendDisable(Callback2 callback) {
        MeshMessageBuilder meshMessageBuilder = new MeshMessageBuilder();
        byte[] extra = new byte[3];
        extra[0] = 0x00;//type

        extra[1] = (byte) (sequence & 0xFF);//生成包序号
        extra[2] = (byte) (sequence >> 8 & 0xFF);//高位

        meshMessageBuilder
                .setExtra(extra)
                .setFlags(deviceType)
                .setOpcode(GattOpCode.BLE_GATT_OP_CTRL_D7.getValue())
                .setName(nodeId)
                .setPayload(payload)
                .setEnabled(needsAck)
                .setSequence(commandType)
                .setType(callback)
                .buildMessage()
                .send();
    }

    /**
     * Uses the same header as sendDisable, but only flags, opcode and commandType are set before
     * the bytes are taken, so the result has no node id or payload.
     */
    public byte[] buildDisablePacket() {
        MeshMessageBuilder meshMessageBuilder = new MeshMessageBuilder();
        byte[] extra = new byte[3];
        extra[0] = 0x00;//type

        extra[1] = (byte) (sequence & 0xFF);//生成包序号
        extra[2] = (byte) (sequence >> 8 & 0xFF);//高位

        return meshMessageBuilder
                .setExtra(extra)
                .setFlags(deviceType)
                .setOpcode(GattOpCode.BLE_GATT_OP_CTRL_D7.getValue())
                .setSequence(commandType)
                .buildMessage()
                .toBytes();
    }

    public byte[] buildEnablePacket() {
        MeshMessageBuilder meshMessageBuilder = new MeshMessageBuilder();
        byte[] extra = new byte[3];
        extra[0] = 0x01;//type

        extra[1] = (byte) (sequence & 0xFF);//生成包序号
        extra[2] = (byte) (sequence >> 8 & 0xFF);//高位

        return meshMessageBuilder
                .setExtra(extra)
                .setFlags(deviceType)
                .setOpcode(GattOpCode.BLE_GATT_OP_CTRL_D7.getValue())
                .setSequence(commandType)
                .buildMessage()
                .toBytes();
    }
}
