package com.tuya.stub.cloud;

/**
 * Stand-in for the cloud API (see CloudStandIn): answers one api name. Returns the "result" value
 * of the answer (any JSON-able object, null allowed) or throws CloudError for an error answer.
 */
public interface ApiHandler {
    Object handle(CloudRequest request) throws CloudError;
}
