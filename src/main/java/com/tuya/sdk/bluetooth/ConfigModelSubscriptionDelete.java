package com.tuya.sdk.bluetooth;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The Config Model Subscription Delete is an acknowledged message used to delete an entry from a Subscription List of a model within an Element of a node.
 * This can be either SIG model or Vendor Model.
 */

public final class ConfigModelSubscriptionDelete extends MeshConfigMessage {

    public static final String ACTION_NAME = "ConfigModelSubscriptionDeleteAction";
    public static final int OPCODE = 0x801C;


    /**
     * Six bytes: two for the element address, two for the subscription address, two for a SIG
     * model ID.
     */
    public static final int SHORT_PARAMS_SIZE = 6;
    /**
     * Eight bytes: the two addresses plus a four-byte vendor model ID.
     */
    public static final int LONG_PARAMS_SIZE = 8;


    public final byte[] elementAddress;
    public final int modelId;
    public final byte[] subscriptionAddress;



    /**
     * Creates the Config Model Subscription Delete message.
     *
     * @param elementAddress     Address of the element.
     * @param subscriptionAddress      2-byte subscription address
     * @param modelId                  Model ID
     * @throws IllegalArgumentException if an address is not 2 bytes long
     */
    public ConfigModelSubscriptionDelete(final byte[] elementAddress, final byte[] subscriptionAddress, final int modelId) throws IllegalArgumentException {
        // A null element address throws NullPointerException here, before the length check.
        if (elementAddress.length != 2)
            throw new IllegalArgumentException("Element address must be 2 bytes");
        this.elementAddress = elementAddress;
        this.modelId = modelId;
        if (subscriptionAddress.length != 2) {
            throw new IllegalArgumentException("Subscription address must be 2 bytes");
        }
        this.subscriptionAddress = subscriptionAddress;
        // The result is discarded, so this call only validates that the parameters can be built.
        buildParams();



    }

    @Override
    public byte[] buildParams() {
        ByteBuffer paramsBuffer;
        //Filling params
        /**
         * if value fits in 2 bytes, then short else long
         */
        if (modelId >= Short.MIN_VALUE && modelId <= Short.MAX_VALUE) {

            paramsBuffer = ByteBuffer.allocate(SHORT_PARAMS_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            // Addresses are stored big-endian and written low byte first, so 0x1234 goes out as
            // 0x34, 0x12.
            paramsBuffer.put(elementAddress[1]);
            paramsBuffer.put(elementAddress[0]);
            paramsBuffer.put(subscriptionAddress[1]);
            paramsBuffer.put(subscriptionAddress[0]);
            // With little-endian order, model ID 0x1000 is written as 0x00, 0x10.
            paramsBuffer.putShort((short) modelId);
            return paramsBuffer.array();
        } else {
            paramsBuffer = ByteBuffer.allocate(LONG_PARAMS_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            paramsBuffer.put(elementAddress[1]);
            paramsBuffer.put(elementAddress[0]);
            paramsBuffer.put(subscriptionAddress[1]);
            paramsBuffer.put(subscriptionAddress[0]);
            byte[] modelIdBytes = new byte[4];
            modelIdBytes[0] = (byte) ((modelId >> 24) & 0xFF);
            modelIdBytes[1] = (byte) ((modelId >> 16) & 0xFF);
            modelIdBytes[2] = (byte) ((modelId >> 8) & 0xFF);
            modelIdBytes[3] = (byte) (modelId & 0xFF);
            // The ID is written as two little-endian halves, upper half first: 0x00591234 becomes
            // 0x59, 0x00, 0x34, 0x12.
            paramsBuffer.put(modelIdBytes[1]);
            paramsBuffer.put(modelIdBytes[0]);
            paramsBuffer.put(modelIdBytes[3]);
            paramsBuffer.put(modelIdBytes[2]);
            return paramsBuffer.array();
        }
    }



    @Override
    public int getOpCode() {
        return OPCODE;
    }

    @Override
    public int getResponseOpCode() {
        // This is 0x801F, the status opcode expected in reply.
        return 32799;
    }
}
