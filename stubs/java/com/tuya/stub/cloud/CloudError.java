package com.tuya.stub.cloud;

/**
 * Stand-in for the cloud API (see CloudStandIn): an error answer, code and message.
 */
public class CloudError extends Exception {

    public final String code;

    public CloudError(String code, String message) {
        super(message);
        this.code = code;
    }
}
